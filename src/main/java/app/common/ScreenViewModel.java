package app.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import api.ApiConfig;
import api.VtsService;

import com.taltator.flitrack.vts.extra.VTSApplication;

import java.util.ArrayList;

import app.map.AppPreferences;

import u6.i_2;
import u6.l_2;
import u6.o_2;

import ua.m_2;

public class ScreenViewModel extends ViewModel {

    public ScreenViewModel() {
        super();
    }

    // Stores the first of the known dashboard screens that the user has
    public final void openMainScreen(@NonNull ArrayList<String> allScreenIds) {
        if (allScreenIds.contains("1258")) {
            getSession().setDashboardScreenId("1258");
        } else if (allScreenIds.contains("1694")) {
            getSession().setDashboardScreenId("1694");
        } else if (allScreenIds.contains("1697")) {
            getSession().setDashboardScreenId("1697");
        } else if (allScreenIds.contains("1749")) {
            getSession().setDashboardScreenId("1749");
        }
    }

    // Stores the first of the known live tracking screens that the user has
    public final void openSecondaryScreen(@NonNull ArrayList<String> allScreenIds) {
        if (allScreenIds.contains("1475")) {
            getSession().setLiveTrackingScreenId("1475");
        } else if (allScreenIds.contains("2032")) {
            getSession().setLiveTrackingScreenId("2032");
        }
    }

    public final @NonNull o_2 buildRequest(
            @NonNull m_2<String, Object>... requestParams) {

        o_2 body = new o_2();
        body.K("user_id", getSession().getUserId());
        body.K("project_id", getSession().getProjectId());
        body.K("SubAction", getSession().getSubAction());

        for (m_2<String, Object> param : requestParams) {
            String value = param.d().toString();
            if (param.d() instanceof Integer) {
                body.J(param.c(), Integer.parseInt(value));
            } else if (param.d() instanceof Long) {
                body.J(param.c(), Long.parseLong(value));
            } else if (param.d() instanceof Float) {
                body.J(param.c(), Float.parseFloat(value));
            } else if (param.d() instanceof Double) {
                body.J(param.c(), Double.parseDouble(value));
            } else if (param.d() instanceof Boolean) {
                body.I(param.c(), Boolean.parseBoolean(value));
            } else if (param.d() instanceof i_2) {
                body.H(param.c(), (i_2) param.d());
            } else if (param.d() instanceof l_2) {
                body.H(param.c(), (l_2) param.d());
            } else {
                body.K(param.c(), value);
            }
        }
        return body;
    }

    public final AppPreferences getSession() {
        return AppPreferences.factory.getInstance(VTSApplication.Companion.getMapProvider());
    }

    public final @NonNull VtsService getVtsService() {
        return ApiConfig.getInstance(VTSApplication.Companion.getMapProvider()).create(VtsService.class);
    }

    public static final class Companion {
        private Companion() {}
    }

    static {
        new Companion();
    }

}
