/*
 * Connects a time-picker dialog fragment to a managed .NET peer through the Mono runtime: the
 * static block registers its native method table, the constructor activates the peer, and both the
 * dialog-creation and time-set callbacks forward straight to native methods.
 */
package synozo.ui.fragments;

import android.app.TimePickerDialog;

import mono.android.IGCUserPeer;

// Fragment subclass
public class TimePickerDialogFragment extends AnswerSetDialogFragment implements
		IGCUserPeer, TimePickerDialog.OnTimeSetListener {
	static final String __md_methods;
	static {
		// Each newline-separated entry pairs a native method name and JNI signature with the
		// managed handler that implements it.
		__md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\nn_onTimeSet:(Landroid/widget/TimePicker;II)V:GetOnTimeSet_Landroid_widget_TimePicker_IIHandler:Android.App.TimePickerDialog/IOnTimeSetListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime
				.register(
						"SynoZo.UI.Fragments.TimePickerDialogFragment, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
						TimePickerDialogFragment.class, __md_methods);
	}

	public TimePickerDialogFragment() {
		// Activation runs only when the runtime class is exactly this one, not a subclass.
		if (getClass() == TimePickerDialogFragment.class)
			mono.android.TypeManager
					.Activate(
							"SynoZo.UI.Fragments.TimePickerDialogFragment, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
							"", this, new java.lang.Object[] {});
	}

	private native android.app.Dialog n_onCreateDialog(
			android.os.Bundle p0);

	@Override
	public android.app.Dialog onCreateDialog(android.os.Bundle p0) {
		return n_onCreateDialog(p0);
	}

	private native void n_onTimeSet(android.widget.TimePicker p0,
			int p1, int p2);

	@Override
	public void onTimeSet(android.widget.TimePicker p0, int p1, int p2) {
		n_onTimeSet(p0, p1, p2);
	}

	java.util.ArrayList refList;

	/**
	 * The list is created on the first added object, and duplicates are kept.
	 */
	public void monodroidAddReference(java.lang.Object obj) {
		if (refList == null)
			refList = new java.util.ArrayList();
		refList.add(obj);
	}

	/**
	 * Does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences() {
		if (refList != null)
			refList.clear();
	}
}
