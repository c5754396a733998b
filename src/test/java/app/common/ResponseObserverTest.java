package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import api.ApiResponse;
import api.DashboardResponse;
import io.reactivex.disposables.Disposable;

/** The reply envelopes' success and error branches, as the screens' observers take them. */
public class ResponseObserverTest {

    /** What a screen shows, recorded. */
    private static final class Screen implements BaseView {
        final List<String> shown = new ArrayList<>();

        @Override public void addDisposable(Disposable disposable) { shown.add("subscribed"); }
        @Override public void hideLoading() { shown.add("loaded"); }
        @Override public void showError(String error) { shown.add("error:" + error); }
        @Override public void showEmpty() { shown.add("empty"); }
    }

    private static ResponseObserver<ApiResponse<ArrayList<String>>> observer(Screen screen, List<String> handled) {
        return new ResponseObserver<ApiResponse<ArrayList<String>>>(screen) {
            @Override
            public void handleResponse(ApiResponse<ArrayList<String>> response) {
                handled.addAll(response.getData());
            }
        };
    }

    private static ApiResponse<ArrayList<String>> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<ApiResponse<ArrayList<String>>>() {}.getType());
    }

    @Test
    public void successReachesTheScreenAndFailureShowsTheServersMessage() {
        Screen screen = new Screen();
        List<String> handled = new ArrayList<>();
        observer(screen, handled).onNext(parse("{\"status\":\"SUCCESS\",\"data\":[\"MH12\",\"MH14\"]}"));
        assertEquals(List.of("MH12", "MH14"), handled);
        assertEquals(List.of("loaded"), screen.shown);

        screen.shown.clear();
        handled.clear();
        observer(screen, handled).onNext(parse("{\"status\":\"FAIL\",\"message\":\"Invalid user\"}"));
        assertEquals(List.of(), handled);
        assertEquals(List.of("loaded", "error:Invalid user"), screen.shown);
    }

    @Test
    public void noReplyShowsEmptyAndANetworkErrorShowsItsMessage() {
        Screen screen = new Screen();
        ResponseObserver<ApiResponse<ArrayList<String>>> observer = observer(screen, new ArrayList<>());
        observer.onNext(null);
        observer.onError(new IOException("timeout"));
        assertEquals(List.of("loaded", "empty", "loaded", "error:timeout"), screen.shown);
    }

    @Test
    public void envelopesTellSuccessByEitherStatusOrResult() {
        ApiResponse<ArrayList<String>> login = parse("{\"status\":\"UPDATE\",\"title\":\"New version\"}");
        assertEquals(false, login.isSuccess());
        assertEquals("UPDATE", login.getStatus());
        assertEquals(true, parse("{\"result\":\"success\"}").isSuccess());

        DashboardResponse rows = new Gson().fromJson(
                "{\"result\":\"SUCCESS\",\"data\":[{\"TOTAL\":\"5\"}]}", DashboardResponse.class);
        assertEquals(true, rows.isSuccess());
        assertEquals("5", rows.getData().get(0).get("TOTAL").getAsString());
        DashboardResponse failed = new Gson().fromJson("{\"result\":\"FAIL\",\"message\":\"No data\"}", DashboardResponse.class);
        assertEquals(false, failed.isSuccess());
        assertNull(failed.getLocalMessage());
    }
}
