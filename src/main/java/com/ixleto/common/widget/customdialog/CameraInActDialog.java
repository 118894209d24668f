/*
 * Lets the user choose between taking a picture and picking one from the album, using a custom
 * view inside a NiftyDialogBuilder dialog. The first showSelectDialog call inflates the view,
 * attaches one shared click listener to both items and builds the dialog. Later calls reuse the
 * kept builder through show(false, 0). The listener hands the held activity to PhotoUtils and then
 * dismisses.
 */
package com.ixleto.common.widget.customdialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.ixleto.common.R;
import com.ixleto.common.utils.PhotoUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

public class CameraInActDialog {
	private Activity activity;

	public CameraInActDialog(Activity activity) {
		this.activity = activity;
	}

	NiftyDialogBuilder mDialogBuilder;
	/**
	 * Branches on the clicked view's id and dismisses after either branch; mDialogBuilder is
	 * always set before any item can be clicked, because showSelectDialog assigns it as it builds
	 * the dialog.
	 */
	private View.OnClickListener dialogClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if(view.getId()==R.id.tv_camera){
				PhotoUtils.takePicture(activity);
			}else if(view.getId()==R.id.tv_photo_album){
				PhotoUtils.takeAblum(activity);
			}
			mDialogBuilder.dismiss();
		}
	};

	public void showSelectDialog() {
		// The builder is not cleared on dismiss, so reopening shows the same view and listener
		// instead of inflating again.
		if (mDialogBuilder != null) {
			mDialogBuilder.show(false, 0);
			return;
		}

		View customView = LayoutInflater.from(activity).inflate(R.layout.pop_choose_camera, null, false);
		View tv_camera = customView.findViewById(R.id.tv_camera);
		View tv_photo_album = customView.findViewById(R.id.tv_photo_album);
		tv_camera.setOnClickListener(dialogClickListener);
		tv_photo_album.setOnClickListener(dialogClickListener);
		
		Effectstype effect = Effectstype.RotateBottom;
		mDialogBuilder = NiftyDialogBuilder.getInstance(activity, 1);
		mDialogBuilder.withTitle(null).withMessage(null).isCancelableOnTouchOutside(true).withDuration(400)
		.withEffect(effect).setCustomView(customView, activity).show();
	}

}
