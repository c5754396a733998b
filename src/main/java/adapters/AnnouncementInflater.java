/*
 * A three-argument function object that inflates an announcement row binding; its single INSTANCE
 * is passed to the base adapter by AnnouncementAdapter's constructor. invoke casts the arguments,
 * unboxes the attach flag and forwards them to the binding's static inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayAnnouncementBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AnnouncementInflater extends FunctionReferenceImpl implements Function3 {
    public static final AnnouncementInflater INSTANCE = new AnnouncementInflater();

    AnnouncementInflater() {
        // Records the Kotlin function reference metadata: arity 3, the owning binding class, and
        // the referenced method's name and signature.
        super(3, LayAnnouncementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayAnnouncementBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Casting the third argument to Boolean and unboxing it throws if the argument is null.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final LayAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return LayAnnouncementBinding.inflate(layoutInflater, viewGroup, z);
    }
}
