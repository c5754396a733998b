/*
 * Supplies the layout-inflating function that ObjectDocumentDialogActivity passes to its base
 * class. It calls ObjectDocumentDialogBinding.inflate with the LayoutInflater it is given.
 */
package com.taltator.flitrack.vts.main.gpsdevice;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ObjectDocumentDialogBinding;

import kotlin.jvm.functions.Function1;

// Function reference to ObjectDocumentDialogBinding.inflate(LayoutInflater)
final class ObjectDocumentDialogInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance used by the activity's constructor.
     */
    public static final ObjectDocumentDialogInflater INSTANCE = new ObjectDocumentDialogInflater();

    ObjectDocumentDialogInflater() {
        // Arity 1, owning class, method name and JVM signature describe the referenced inflate
        // method for reflection and equality.
        super(1, ObjectDocumentDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityObjectDocumentDialogBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // The untyped entry point casts its argument and forwards to the typed overload below.
        return invoke((LayoutInflater) p0);
    }

    public final ObjectDocumentDialogBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ObjectDocumentDialogBinding.inflate(layoutInflater);
    }
}
