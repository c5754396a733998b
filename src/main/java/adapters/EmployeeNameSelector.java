/*
 * Gives a DriverBean's employee name as the filter text for DriverInfoAdapter, which registers
 * this extractor after the vehicle-number one.
 */
package adapters;

import com.taltator.flitrack.vts.models.DriverBean;

import app.ui.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeNameSelector implements BaseRecyclerAdapter.TextExtractor<DriverBean> {
    EmployeeNameSelector() {}

    @Override
    public String extract(final DriverBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final String employee = item.getEmployee();
        // A null employee name throws here instead of reaching the filter.
        Intrinsics.checkNotNullExpressionValue(employee, "item.employee");
        return employee;
    }
}
