/*
 * Subclassing Gson's TypeToken keeps the full ArrayList<DefaultItem> type, so Gson can deserialize
 * JSON into that list.
 */
package app.map;

import com.google.gson.reflect.TypeToken;
import com.taltator.flitrack.vts.models.DefaultItem;

import java.util.ArrayList;

public final class DefaultItemListType extends TypeToken<ArrayList<DefaultItem>> {
    /**
     * Package-private, so only code in app.map can create this token.
     */
    DefaultItemListType() {}
}
