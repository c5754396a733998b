/*
 * Shows a table of stop-level detail rows for one summary record passed in through the launching
 * intent. onCreate reads the summary, builds an empty TableAdapter over the layout's
 * FixTableLayout, starts the fetch and then hooks header clicks up for sorting. The fetch asks the
 * VTS service for detail rows for the summary's vehicle and detail time window. It runs the
 * request on the I/O scheduler, handles the result on the main thread and fills the table when the
 * status is SUCCESS. A header click picks a comparator from the column index and hands it to the
 * table's sortColumn.
 */
package com.taltator.flitrack.vts.masterreport.seltadex;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import api.ApiResponse;

import app.ui.BaseActivity;

import com.welratec.report.overview.FixTableLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.SeltaDexDetailItem;
import com.taltator.flitrack.vts.models.SeltaDexSummaryItem;

import app.map.ReportConfig;

import kotlin.Unit;

import app.ui.binding.LayoutFragmentMasterDetailBinding;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import app.table.TableAdapter;

import kotlin.text.StringsKt;

public final class MasterSeltaDexDetail extends BaseActivity<LayoutFragmentMasterDetailBinding> {
    /**
     * Created in onCreate before the fetch runs, because the fetch clears it and the response
     * callback fills it.
     */
    private TableAdapter<SeltaDexDetailItem> detailTable;
    /**
     * Supplies the vehicle id and the detail time window for the request, so it must be set before
     * the fetch runs. The launching intent therefore has to carry the summary extra, or the
     * fetch's checkNotNull calls throw.
     */
    private SeltaDexSummaryItem summaryItem;

    public MasterSeltaDexDetail() {
        // Hands the shared inflater function for LayoutFragmentMasterDetailBinding to the base
        // constructor.
        super(RailwayDetailBindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        if (getIntent().getExtras() != null) {
            // The extra's key comes from ReportConfig, so the sending screen must store the
            // summary under the same key.
            summaryItem = (SeltaDexSummaryItem) getIntent()
                .getSerializableExtra(ReportConfig.instance.getSeltaDexSummaryData());
            setActionBarSubtitle(getString(R.string.RAILWAY_EMPLOYEE_DETAIL));
        }
        FixTableLayout fixTableLayout = getBinding().fixTableLayout;
        Intrinsics.checkNotNullExpressionValue(fixTableLayout, "binding.fixTableLayout");
        // Column titles come from SeltaDexDetailItem, and the row list starts empty until a
        // response arrives.
        ArrayList titleItems = SeltaDexDetailItem.Companion.getTitleItems(this);
        ArrayList list = new ArrayList();
        String string = getString(R.string.master_report_stop_no);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_report_stop_no)");
        detailTable = new TableAdapter<>(fixTableLayout, titleItems, list, string);
        // Runs before the title listener is set, but the request is asynchronous, so rows only
        // arrive later on the main thread.
        fetchEmployeeDetail();
        TableAdapter<SeltaDexDetailItem> table = detailTable;
        Intrinsics.checkNotNull(table);
        table.setTitleClickListener(new TitleClickHandler());
    }

    /**
     * Always returns Unit, which onCreate ignores. When there is no network, it registers a
     * network callback instead of making the request.
     */
    private final Unit fetchEmployeeDetail() {
        if (isNetworkAvailable()) {
            toggleProgress(true);
            TableAdapter<SeltaDexDetailItem> table = detailTable;
            Intrinsics.checkNotNull(table);
            // Empties the table first, so rows from an earlier load are removed before the new
            // response adds its rows.
            table.clearData();
            SeltaDexSummaryItem item = summaryItem;
            Intrinsics.checkNotNull(item);
            String actualStartTime = item.getActualStartTime();
            SeltaDexSummaryItem item2 = summaryItem;
            Intrinsics.checkNotNull(item2);
            // Logs the actual start time and the detail end time at error level under the tag
            // "detail data".
            Log.e("detail data", actualStartTime + "\t" + item2.getDetailEndTime());
            String userId = getSessionStore().getUserId();
            SeltaDexSummaryItem item3 = summaryItem;
            Intrinsics.checkNotNull(item3);
            int vehicleId = item3.getVehicleId();
            SeltaDexSummaryItem item4 = summaryItem;
            Intrinsics.checkNotNull(item4);
            String detailStartTime = item4.getDetailStartTime();
            SeltaDexSummaryItem item5 = summaryItem;
            Intrinsics.checkNotNull(item5);

            // Sends the session's user id, the vehicle id as text, the summary's detail start and
            // end times and the session time zone, along with fixed string arguments and 0.
            // subscribeOn moves the call to the I/O scheduler, while observeOn delivers callbacks
            // on the Android main thread, where the progress and table calls below must run.
            getVtsService().getReportDetail("getSeltaDexDetail", userId,
                String.valueOf(vehicleId),
                detailStartTime,
                item5.getDetailEndTime(),
                "Open", "2570", "Overview", getSessionStore().getTimeZone(), 0)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiResponse<ArrayList<SeltaDexDetailItem>>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    Intrinsics.checkNotNullParameter(th, "e");
                    // Hides progress before showing the error, so the indicator does not stay up
                    // after a failed request.
                    toggleProgress(false);
                    showServerError();
                }

                @Override
                public void onNext(ApiResponse<ArrayList<SeltaDexDetailItem>> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    toggleProgress(false);
                    // Clears the stored response message on every response, whatever its status.
                    getSessionStore().setResponseMessage("");
                    // Only the exact status string SUCCESS fills the table. Any other status,
                    // including null, shows the server error instead.
                    if (Intrinsics.areEqual(response.getStatus(), "SUCCESS")) {
                        TableAdapter<SeltaDexDetailItem> table = getDetailTable();
                        Intrinsics.checkNotNull(table);
                        Object data = response.getData();
                        // A SUCCESS response must carry non-null data, or checkNotNull throws
                        // here.
                        Intrinsics.checkNotNull(data);
                        table.addData((ArrayList) data);
                    } else {
                        showServerError();
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                }
            });
        } else {
            registerNetworkCallback();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets the anonymous observer and TitleClickHandler reach the table; it returns null only
     * before onCreate has created it.
     */
    public final TableAdapter<SeltaDexDetailItem> getDetailTable() {
        return detailTable;
    }

    /**
     * Kotlin three-argument function that the table calls on a header click with the column index,
     * the title and the header TextView. Only the index affects the sort.
     */
    private final class TitleClickHandler extends Lambda implements Function3 {
        TitleClickHandler() {
            super(3);
        }

        @Override
        public Object invoke(Object index, Object title, Object headerTextView) {
            onTitleClick((Integer) index, (String) title, (TextView) headerTextView);
            return Unit.INSTANCE;
        }

        public void onTitleClick(Integer index, String title, TextView headerTextView) {
            TableAdapter<SeltaDexDetailItem> table = getDetailTable();
            Intrinsics.checkNotNull(table);
            Intrinsics.checkNotNull(index);
            // Builds a fresh comparator on each click so that it captures the clicked column's
            // index.
            table.sortColumn(index, (o1, o2) -> compareItems(index, o1, o2));
        }

        /**
         * Index 0 compares stop numbers numerically, and indexes 1, 2, 3 and 4 compare start time,
         * stop duration, end time and location as case-insensitive text. Any other index returns
         * -1 for every pair. Because the comparison is textual, a value held as "10" sorts before
         * "9".
         */
        private static final int compareItems(Integer index, SeltaDexDetailItem o1, SeltaDexDetailItem o2) {
            Intrinsics.checkNotNullParameter(o1, "o1");
            Intrinsics.checkNotNullParameter(o2, "o2");
            int intValue = index.intValue();
            if (intValue != 0) {
                return intValue != 1 ? intValue != 2 ? intValue != 3 ? intValue != 4 ? -1 : StringsKt.compareTo(o1.getLocation(), o2.getLocation(), true) : StringsKt.compareTo(o1.getEndTime(), o2.getEndTime(), true) : StringsKt.compareTo(o1.getStopDuration(), o2.getStopDuration(), true) : StringsKt.compareTo(o1.getStartTime(), o2.getStartTime(), true);
            }
            return Integer.compare(o1.getStopNo(), o2.getStopNo());
        }
    }
}
