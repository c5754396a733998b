package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.taltator.avtrackpro.vts.R;

import api.ApiConfig;
import api.VtsService;
import app.common.BaseView;
import app.map.AppPreferences;
import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment twin of {@link BaseActivity}: inflates its binding, gives the screens the session store,
 * the tracking server's service, a loading dialog, the toolbar titles and the common messages.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements BaseView {

    private final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater;
    private VB binding;
    private LoadingDialog progressDialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        this.inflater = (Function3<LayoutInflater, ViewGroup, Boolean, VB>) inflate;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = this.inflater.invoke(inflater, container, false);
        progressDialog = new LoadingDialog(requireContext(), R.style.CustomDialogTheme);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        setProgressVisible(false);
        super.onDestroy();
    }

    public final VB getBinding() {
        VB current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return current;
    }

    public final AppPreferences getHelper() {
        return AppPreferences.factory.obtain(requireContext());
    }

    public final VtsService getVtsService() {
        return ApiConfig.getInstance(requireContext()).create(VtsService.class);
    }

    public final boolean isConnected() {
        return NetworkDialogHelper.isNetworkAvailable(requireContext());
    }

    public final boolean isNetworkAvailable() {
        return isConnected();
    }

    public final void hideKeyboard() {
        View focus = requireActivity().getCurrentFocus();
        View view = focus != null ? focus : getView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void setToolbarTitle(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public final void setToolbarSubtitle(String subtitle) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    private ActionBar getActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    public final void showToast(String message) {
        if (getContext() != null && message != null) {
            MapScreenHelper.Companion.showToast(requireContext(), message);
        }
    }

    public final void setProgressVisible(boolean visible) {
        if (progressDialog == null) return;
        if (visible && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!visible && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }

    public final void showServerError() {
        showToast(getString(R.string.oops_something_wrong_server));
    }

    public final void showNetworkUnavailable() {
        showToast(getString(R.string.internet_connection_not_available));
    }

    public final void showNetworkError() {
        showToast(getString(R.string.oops_something_wrong_server_internet));
    }

    @Override
    public void showError(String error) {
        hideLoading();
        if (error != null && error.length() > 0) {
            showToast(error);
        } else {
            showServerError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        disposables.add(disposable);
    }
}
