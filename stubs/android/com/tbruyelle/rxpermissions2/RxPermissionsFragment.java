/* Stand-in for RxPermissions' RxPermissionsFragment (com.github.tbruyelle:rxpermissions 0.10.x, RxJava 2 line), which the
 * registry here does not serve: a view-less fragment that runs the Android permission request through the Activity
 * Result API (RequestMultiplePermissions) and hands each answer to the subject waiting for it. */
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private final Map<String, AsyncSubject<Permission>> waiting = new HashMap<>();
    private final List<String> inFlight = new ArrayList<>();
    private final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    public RxPermissionsFragment() {
    }

    AsyncSubject<Permission> getSubject(String permission) {
        return waiting.get(permission);
    }

    void setSubject(String permission, AsyncSubject<Permission> subject) {
        waiting.put(permission, subject);
    }

    void request(String[] permissions) {
        for (String permission : permissions) {
            inFlight.add(permission);
        }
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> results) {
        List<String> answered = new ArrayList<>(inFlight);
        inFlight.clear();
        for (String permission : answered) {
            AsyncSubject<Permission> subject = waiting.remove(permission);
            if (subject == null) {
                continue;
            }
            // a request that was cancelled gives no answer: report it as denied
            boolean granted = Boolean.TRUE.equals(results.get(permission));
            boolean rationale = !granted && isAdded() && shouldShowRequestPermissionRationale(permission);
            subject.onNext(new Permission(permission, granted, rationale));
            subject.onComplete();
        }
    }
}
