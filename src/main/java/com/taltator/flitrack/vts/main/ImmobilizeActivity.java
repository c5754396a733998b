/*
 * Screen that shows and toggles a vehicle's immobilize ("I") and security ("S") states for the
 * vehicle named by the imeiNo and vehicleId intent extras. A TimerViewModel tick, or a throttled
 * pull-to-refresh that writes tick 0, calls fetchCommandStatus. That method stores the two Status
 * objects and hands them to refreshStatusViews, which sets labels, visibility and button state.
 * The toggle buttons go through sendOrPromptPin, and a PIN dialog when the session has a security
 * PIN enabled, before sendCommand posts the new status taken from the stored Status. History icons
 * call loadHistory, which fills the adapter and expands the bottom sheet that the back button and
 * close icon collapse. The flags autoRefresh, showProgress and lastRefreshTime are shared between
 * the fetch callbacks and the refresh listener.
 */
package com.taltator.flitrack.vts.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.HistoryBean;
import com.taltator.flitrack.vts.models.StatusCommandBean;

import adapters.HistoryAdapter;

import api.ApiResponse;

import app.ui.binding.ActivationImmobilizeBinding;

import app.common.RequestBuilder;

import app.map.MapScreenHelper;

import app.ui.BaseActivity;

import viewmodel.TimerViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ImmobilizeActivity extends BaseActivity<ActivationImmobilizeBinding> implements View.OnClickListener {

    /**
     * Activity reference kept for the MapScreenHelper calls that need a Context (keyboard hiding
     * and on/off labels), including from dialog listeners.
     */
    private Context context2;
    /**
     * Behaviour of the history panel; loadHistory expands it, while onBackPressed and the close
     * icon collapse it.
     */
    private BottomSheetBehavior<?> bottomSheet;
    /**
     * True until a status fetch succeeds and again after any failure, so the spinner appears on
     * the first load and after errors but not on silent periodic refreshes.
     */
    private boolean showProgress = true;
    /**
     * Cleared when a status fetch starts and set again in both callbacks, so the swipe listener
     * ignores pulls while a status request is in flight.
     */
    private boolean autoRefresh = true;
    /**
     * Time of the last successful status fetch, in milliseconds; zero before the first one, so the
     * first manual pull is never throttled.
     */
    private long lastRefreshTime;
    private String imeiNo;
    private String vehicleId;
    private HistoryAdapter adapter;
    /**
     * Both Status objects stay null until a fetch returns them; sendCommand refuses to send while
     * the chosen one is null.
     */
    private StatusCommandBean.Status immobilizeStatus;
    private StatusCommandBean.Status securityStatus;
    private TimerViewModel viewModel;

    public ImmobilizeActivity() {
        super(ImmobilizeActivityInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context2 = this;

        setupToolbar();
        enableHomeUp();

        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so these two ids are never null when passed to the service calls.
        imeiNo = String.valueOf(getIntent().getStringExtra("imeiNo"));
        vehicleId = String.valueOf(getIntent().getStringExtra("vehicleId"));
        String vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        String isImb = getIntent().getStringExtra("isImmobilize");
        String isSec = getIntent().getStringExtra("isSecurity");

        viewModel = new ViewModelProvider(this).get(TimerViewModel.class);
        bottomSheet = BottomSheetBehavior.from(getBinding().panelHistory.getRoot());

        adapter = new HistoryAdapter(this);
        getBinding().panelHistory.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        getBinding().panelHistory.rvHistory.setAdapter(adapter);

        // Manual refresh is only allowed when no request is running and the last one is older than 10 seconds
        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            getBinding().swipeRefresh.setRefreshing(false);
            // Worked example: a success at t=0 stores lastRefreshTime; a pull at 8 s gives 8000,
            // not above 10000, and is ignored, while a pull at 12 s writes tick 0 and triggers a
            // fetch through the observer below.
            if (isNetworkAvailable() && autoRefresh &&
                    (System.currentTimeMillis() - lastRefreshTime) > 10000L) {
                viewModel.getTick().setValue(0L);
            }
        });

        setActionBarSubtitle(vehicleNumber);

        // Case-insensitive match, so "false" or "False" also hide the panel; a missing extra or
        // any other text keeps it visible.
        if (StringsKt.equals(isImb, "FALSE", true)) {
            getBinding().panelImb.setVisibility(View.GONE);
        }

        if (StringsKt.equals(isSec, "FALSE", true)) {
            getBinding().panelSec.setVisibility(View.GONE);
        }

        // Each non-null tick causes one fetch, after which the value is reset to null; that reset
        // calls this observer again, and the null check makes that second call do nothing.
        viewModel.getTick().observe(this, tick -> {
            if (tick != null && isNetworkAvailable()) {
                fetchCommandStatus();
                viewModel.getTick().setValue(null);
            }
        });

        // Called after the tick observer and swipe listener are attached, so every tick the timer
        // produces already has a handler.
        viewModel.start(0L, 10000L);

        getBinding().imgImbHistory.setOnClickListener(this);
        getBinding().imgSecHistory.setOnClickListener(this);
        getBinding().panelHistory.imgCloseHistory.setOnClickListener(this);
        getBinding().btnImb.setOnClickListener(this);
        getBinding().btnSec.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // 3 is BottomSheetBehavior.STATE_EXPANDED, the state loadHistory sets, so Back first
        // closes an open history panel and only leaves the screen when the panel is already
        // collapsed.
        if (bottomSheet.getState() == 3) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_imb_history: loadHistory("I"); break;
            case R.id.img_sec_history: loadHistory("S"); break;
            // Both toggle buttons share this branch; the clicked id picks type "I" or "S", and
            // when offline nothing is sent and a network callback is registered instead.
            case R.id.btn_imb:
            case R.id.btn_sec:
                if (isNetworkAvailable()) sendOrPromptPin(v.getId() == R.id.btn_imb ? "I" : "S");
                else registerNetworkCallback();
                break;
            case R.id.img_close_history: bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED); break;
        }
    }

    /**
     * type is "I" or "S" and is sent as the history filter; the spinner is turned off on every
     * outcome before any result is shown.
     */
    private void loadHistory(String type) {
        if (!isNetworkAvailable()) {
            registerNetworkCallback();
            return;
        }

        toggleProgress(true);
        getVtsService().getHistory("getImmobilizeAndSecurityHistory",
                        getSessionStore().getUserId(), vehicleId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ArrayList<HistoryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    @Override
                    public void onError(Throwable e) {
                        showServerError();
                        toggleProgress(false);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ArrayList<HistoryBean>> response) {
                        toggleProgress(false);
                        if (response.isSuccess()) {
                            ArrayList<HistoryBean> list = response.getData();
                            // A null list leaves the adapter's previous items in place, so the
                            // empty-text check below counts whatever the adapter still holds.
                            if (list != null) adapter.setItems(list);
                            getBinding().panelHistory.tvNoData.setVisibility(
                                    adapter.getItemCount() == 0 ? View.VISIBLE : View.INVISIBLE);
                            // The sheet is expanded and scrolled to the top only on a successful
                            // response; a failed response leaves it in its current state.
                            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                            getBinding().panelHistory.rvHistory.scrollToPosition(0);
                        } else {
                            showServerError();
                        }
                    }
                });
    }

    /**
     * With the PIN disabled the command goes out at once with PIN 0; otherwise the dialog collects
     * the PIN first.
     */
    private void sendOrPromptPin(String type) {
        if (getSessionStore().isSecurityPinEnabled()) {
            showPinDialog(type);
        } else {
            sendCommand(type, 0);
        }
    }

    private void showPinDialog(String from) {
        // The dialog is not cancelable, so only the Submit or Cancel buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View rootView = LayoutInflater.from(this).inflate(R.layout.lay_immobilize_pin, null);
        AppCompatEditText edPassword = rootView.findViewById(R.id.edPassword);
        builder.setView(rootView)
                .setCancelable(false)
                .setTitle(getString(R.string.security_pin))
                .setPositiveButton(getString(R.string.submit), null)
                .setNegativeButton(getString(R.string.cancel), null);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // Listeners are attached after show() because AlertDialog only creates its buttons when
        // shown; replacing the button's listener also keeps the dialog open when the PIN field is
        // blank. Input is trimmed before parsing, so " 1234 " is sent as 1234.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (edPassword.getText() != null &&
                    !String.valueOf(edPassword.getText()).trim().equals("")) {
                sendCommand(from, Integer.parseInt(String.valueOf(edPassword.getText()).trim()));
                dialog.dismiss();
            } else {
                showMessage(getString(R.string.enter_security_pin));
            }
        });

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            MapScreenHelper.Companion.hideKeyboard(context2, rootView);
            dialog.dismiss();
        });
    }

    private void sendCommand(String from, int pin) {
        // Case-insensitive choice of which stored Status to act on; anything other than "I"
        // selects security.
        StatusCommandBean.Status target = StringsKt.equals(from, "I", true) ? immobilizeStatus : securityStatus;
        if (target == null) {
            showMessage(getString(R.string.try_again));
            return;
        }

        toggleProgress(true);
        // The same value sets the button's "Turn ..." label in refreshStatusViews, so the status
        // posted here matches the action the user saw on the button.
        String statuses = target.sendNewCommandStatus();

        // is_security_pin_enable is read from the session again here, so it always agrees with
        // whether sendOrPromptPin showed the dialog.
        getVtsService().postCommand(RequestBuilder.Companion.buildRequestBody(
                new Pair<>("user_id", getSessionStore().getUserId()),
                new Pair<>("vehicle_id", vehicleId),
                new Pair<>("project_id", getSessionStore().getProjectId()),
                new Pair<>("imei_no", imeiNo),
                new Pair<>("type", from),
                new Pair<>("status", statuses),
                new Pair<>("is_security_pin_enable", getSessionStore().isSecurityPinEnabled()),
                new Pair<>("security_pin", pin)
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    @Override
                    public void onNext(ApiResponse<JsonObject> response) {
                        toggleProgress(false);
                        Log.e("IMB", "" + response);
                        // On success only the matching button is disabled; refreshStatusViews sets
                        // it enabled again after the next successful fetch (immobilize always,
                        // security only when isSwitchEnable allows).
                        if (response.isSuccess()) {
                            if (from.equals("I")) {
                                getBinding().btnImb.setEnabled(false);
                            } else {
                                getBinding().btnSec.setEnabled(false);
                            }
                        } else {
                            showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toggleProgress(false);
                        showMessage(getString(R.string.try_again));
                        Log.e("IMB", "Error : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Returns Unit.INSTANCE on every path; the request is made only when the network is available,
     * and the spinner is shown only while showProgress is true.
     */
    private Unit fetchCommandStatus() {
        autoRefresh = false;

        if (showProgress) toggleProgress(true);

        if (isNetworkAvailable()) {
            getVtsService().getCommandStatus("getCommandStatus",
                            getSessionStore().getUserId(), vehicleId,
                            MapScreenHelper.Companion.getDeviceInfo())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<StatusCommandBean>>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {}

                        @Override
                        public void onError(Throwable e) {
                            autoRefresh = true;
                            toggleProgress(false);
                            showProgress = true;
                            showServerError();
                        }

                        @Override
                        public void onSuccess(ApiResponse<StatusCommandBean> response) {
                            // lastRefreshTime is updated only here, so failed fetches do not delay
                            // the next manual pull.
                            lastRefreshTime = System.currentTimeMillis();
                            autoRefresh = true;
                            showProgress = false;
                            toggleProgress(false);

                            if (response.isSuccess()) {
                                // A response is treated as empty when its data is missing or both
                                // statuses are null; the previous Status objects and views are
                                // then kept unchanged.
                                if (response.getData() == null || (response.getData().getStatusImmobilize() == null
                                        && response.getData().getStatusSecurity() == null)) {
                                    showToast("No Data");
                                    return;
                                }

                                immobilizeStatus = response.getData().getStatusImmobilize();
                                securityStatus = response.getData().getStatusSecurity();

                                // Both sections are refreshed from the newly stored values; each
                                // call returns early when its own Status is null, so a response
                                // with only one status updates only that section.
                                refreshStatusViews("I");
                                refreshStatusViews("S");

                            } else {
                                showProgress = true;
                                showServerError();
                            }
                        }
                    });
        }

        return Unit.INSTANCE;
    }

    @SuppressLint("SetTextI18n")
    private void refreshStatusViews(String type) {
        if ("I".equals(type)) {

            if (immobilizeStatus == null) return;

            getBinding().tvImbMsg.setText(getString(R.string.status) + " - " + immobilizeStatus.getMessage());
            getBinding().tvImmobilize.setText(getString(R.string.immobilize) + " " + MapScreenHelper.Companion.getOnOffLabel(context2, immobilizeStatus.getCurrentStatus()));
            getBinding().tvImbLastSendCommand.setText(getString(R.string.command_sent) + " - " + getString(R.string.immobilize) + " " + MapScreenHelper.Companion.getOnOffLabel(context2, immobilizeStatus.getLastAction()));

            getBinding().btnImb.setText(getString(R.string.turn) + " " +
                    MapScreenHelper.Companion.getOnOffLabel(context2, immobilizeStatus.sendNewCommandStatus()) + " " +
                    getString(R.string.immobilize));
            // Immobilize is always enabled here, while security below follows isSwitchEnable from
            // the server.
            getBinding().btnImb.setEnabled(true);

            if (StringsKt.equals(immobilizeStatus.getStatus(), "inactive", true)) {
                getBinding().tvImbInactive.setVisibility(View.VISIBLE);
                getBinding().tvImbInactive.setText(immobilizeStatus.getMessage());
                getBinding().tvImbMsg.setVisibility(View.GONE);
                getBinding().panelImbLastActivity.setVisibility(View.GONE);

            } else {
                getBinding().tvImbMsg.setVisibility(View.VISIBLE);
                getBinding().tvImbInactive.setVisibility(View.GONE);
            }

            if (!StringsKt.equals(immobilizeStatus.getStatus(), "ok", true)) {
                if (StringsKt.equals(immobilizeStatus.getStatus(), "success", true) ||
                        StringsKt.equals(immobilizeStatus.getStatus(), "fail", true) ||
                        StringsKt.equals(immobilizeStatus.getStatus(), "send", true)) {

                    getBinding().panelImbLastActivity.setVisibility(View.VISIBLE);
                    getBinding().tvImbMsg.setVisibility(View.VISIBLE);
                    getBinding().btnImb.setVisibility(View.VISIBLE);

                } else if (StringsKt.equals(immobilizeStatus.getStatus(), "--", true)) {
                    getBinding().panelImbLastActivity.setVisibility(View.GONE);
                    getBinding().tvImbMsg.setVisibility(View.GONE);
                    getBinding().btnImb.setVisibility(View.VISIBLE);
                }

            } else {
                getBinding().panelImbLastActivity.setVisibility(View.VISIBLE);
                getBinding().tvImbMsg.setVisibility(View.VISIBLE);
                // GONE removes the button from the layout, whereas the security section uses
                // INVISIBLE and keeps its space.
                getBinding().btnImb.setVisibility(View.GONE);
            }

        } else {

            if (securityStatus == null) return;

            getBinding().tvSecMsg.setText(getString(R.string.status) + " - " + securityStatus.getMessage());
            getBinding().tvSecurity.setText(getString(R.string.security) + " " + MapScreenHelper.Companion.getOnOffLabel(context2, securityStatus.getCurrentStatus()));
            getBinding().tvSecLastSendCommand.setText(getString(R.string.command_sent) + " - " + getString(R.string.security) + " " + MapScreenHelper.Companion.getOnOffLabel(context2, securityStatus.getLastAction()));

            getBinding().btnSec.setText(getString(R.string.turn) + " " +
                    MapScreenHelper.Companion.getOnOffLabel(context2, securityStatus.sendNewCommandStatus()) + " " +
                    getString(R.string.security));
            // The server's isSwitchEnable flag decides whether the security button can be pressed,
            // including right after a command disabled it.
            getBinding().btnSec.setEnabled(securityStatus.isSwitchEnable());

            if (StringsKt.equals(securityStatus.getStatus(), "inactive", true)) {
                getBinding().tvSecInactive.setVisibility(View.VISIBLE);
                getBinding().tvSecInactive.setText(securityStatus.getMessage());
                getBinding().tvSecMsg.setVisibility(View.GONE);
                getBinding().panelSecLastActivity.setVisibility(View.GONE);

            } else {
                getBinding().tvSecMsg.setVisibility(View.VISIBLE);
                getBinding().tvSecInactive.setVisibility(View.GONE);
            }

            if (!StringsKt.equals(securityStatus.getStatus(), "ok", true)) {
                if (StringsKt.equals(securityStatus.getStatus(), "success", true) ||
                        StringsKt.equals(securityStatus.getStatus(), "fail", true) ||
                        StringsKt.equals(securityStatus.getStatus(), "send", true)) {

                    getBinding().panelSecLastActivity.setVisibility(View.VISIBLE);
                    getBinding().tvSecMsg.setVisibility(View.VISIBLE);
                    getBinding().btnSec.setVisibility(View.VISIBLE);

                } else if (StringsKt.equals(securityStatus.getStatus(), "--", true)) {
                    getBinding().panelSecLastActivity.setVisibility(View.GONE);
                    getBinding().tvSecMsg.setVisibility(View.GONE);
                    getBinding().btnSec.setVisibility(View.VISIBLE);
                }

            } else {
                getBinding().panelSecLastActivity.setVisibility(View.VISIBLE);
                getBinding().tvSecMsg.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the button's space in the layout, so the security panel keeps
                // its height while the button is hidden.
                getBinding().btnSec.setVisibility(View.INVISIBLE);
            }
        }
    }


}
