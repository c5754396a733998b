/*
 * Pairs a Gson-mapped id and name with a locally toggled check flag; id and name are fixed after
 * construction, while isCheck can change through setCheck.
 */
package com.taltator.flitrack.vts.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DefaultItem {
   @SerializedName("id")
   private final int id;
   @SerializedName("name")
   private final String name;
   private boolean isCheck;

   public DefaultItem(int id, String name, boolean isCheck) {
      // Throws at once if name is null, so getName never returns null for objects built through
      // these constructors.
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.name = name;
      this.isCheck = isCheck;
   }

   // Default-argument constructor: bit 4 of the mask means isCheck was omitted and defaults to false.
   public DefaultItem(int id, String name, boolean isCheck, int mask, DefaultConstructorMarker marker) {
      this(id, name, (mask & 4) != 0 ? false : isCheck);
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean isCheck() {
      return this.isCheck;
   }

   public final void setCheck(boolean isCheck) {
      this.isCheck = isCheck;
   }
}
