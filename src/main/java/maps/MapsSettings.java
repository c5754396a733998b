package maps;

import com.taltator.flitrack.vts.models.MapTypeBean;

import java.util.ArrayList;

/** The login reply's "maps" field: the map providers (and their map types) the user may choose. */
public class MapsSettings extends ArrayList<MapTypeBean> {
}
