/*
 * Preserves ArrayList<MapTypeBean> as a Gson type token for list deserialization.
 */
package com.taltator.flitrack.vts.main

import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.MapTypeBean

class SettingMapTypeListToken internal constructor() : TypeToken<ArrayList<MapTypeBean>>()
