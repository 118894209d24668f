/*
 * Drives the "me" screen: choosing the default child, logging out, filling teacher bind info,
 * sizing and clearing caches, and zipping and uploading the log folder. Each network action
 * follows the same path: show a progress dialog, call an `IMeModel` method with a callback, then
 * dismiss the dialog and either update `mRootView` or toast the failure message. Log upload runs
 * in three steps: zip on a worker thread, hand the result to `handler`, then call `uploadLogFile`.
 * The zip path travels through the shared field `zipPath` so that the upload callback can delete
 * the zip afterwards.
 */
package com.ixleto.common.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.belmeria.android.base.net.bean.FileInfoBean;
import cn.belmeria.android.base.utils.JFileKit;

import com.ixleto.common.R;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.me.contact.IMeModel;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.model.bean.me.KidListBean;
import com.ixleto.common.mvp.view.IMeView;
import com.ixleto.common.ui.activity.AvatarClipActivity;
import com.ixleto.common.ui.adapter.loginreg.DialogChooseKidsAdapter;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.CustomDialogHelper;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JDateKit;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MePresenter extends BaseNewPresenter<IMeModel, IMeView> {
	
	@Inject public MePresenter(IMeModel model, IMeView rootView) { super(model, rootView); }
	@Override public boolean useEventBus(){ return false; }
	
	/**
	 * Holds the child-choice dialog while it is open. Each button that closes the dialog also sets
	 * this back to null, so a fresh builder is fetched the next time the dialog opens.
	 */
	NiftyDialogBuilder chooseDialogBuilder;
	/**
	 * 选择孩子
	 */
	public void readData() {
		// Fetches the bound children. An empty or missing list only shows a toast; otherwise the
		// list opens the choice dialog.
		mRootView.showProgressDialog("数据读取中...");
		mModel.readTestListData(getActivityAllListParms(), new IModel.DataCallbackToUi<List<KidListBean>>() {
			@Override public void onSuccess(List<KidListBean> objects) {
				mRootView.dismissProgressDialog();
				if(JListKit.isEmpty(objects)){mRootView.showToast("您还没有绑定孩子");}else{showChooseKidDialog(objects);}
			}
			@Override public void onFail(int code, String message) {
				mRootView.dismissProgressDialog();
				mRootView.showToast(message);
			}
			// Token refresh needs no extra work here, so the request is simply left as is.
			@Override public void onRefreshTokenSuccess() {}
		});
	}
    
    private RequestParams getActivityAllListParms() {
        // The children list request sends no body; it carries only the `IMeModel.children`
        // address.
        return new IHttpUtils().getParams(IMeModel.children);
    }
    
	private void showChooseKidDialog(List<KidListBean> objects) {
		// The custom content is a `RecyclerView` of the children, bound to
		// `DialogChooseKidsAdapter`. The adapter keeps track of which child is selected.
		View view = LayoutInflater.from(mRootView.getContext()).inflate(R.layout.dialog_choose_kid, null, false);
		RecyclerView rv_kids = (RecyclerView) view.findViewById(R.id.rv_kids);
		rv_kids.setHasFixedSize(true);
		rv_kids.setLayoutManager(new LinearLayoutManager(mRootView.getContext()));
		final DialogChooseKidsAdapter adapter = new DialogChooseKidsAdapter(mRootView.getContext(), objects);
		rv_kids.setAdapter(adapter);
		chooseDialogBuilder = NiftyDialogBuilder.getInstance(mRootView.getContext(), 1);
		chooseDialogBuilder
				.withTitle(null).withMessage(null).isCancelableOnTouchOutside(false).withDuration(400)
				.withEffect(Effectstype.RotateBottom).setCustomView(view, mRootView.getContext())
				.withButton1Text("取消").withButton1TextColor(ColorUtils.getColorFromValueXml(mRootView.getContext(), R.color.dialog_sure_color))
				.withButton2Text("确认").withButton2TextColor(ColorUtils.getColorFromValueXml(mRootView.getContext(), R.color.dialog_sure_color))
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Cancel closes the dialog without calling the server.
						chooseDialogBuilder.dismiss(); chooseDialogBuilder = null;
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// When no child is selected, `getDefault()` returns null and the dialog
						// stays open with a prompt. Otherwise the dialog closes before the switch
						// request starts.
						KidListBean bean = adapter.getDefault();
						if(bean == null) { mRootView.showToast("请选择孩子"); }
						else { chooseDialogBuilder.dismiss(); chooseDialogBuilder = null; setDefKid(bean); }
					}
				}).show(true, 2);
	}
	
	public void setDefKid(final KidListBean bean) {
		mRootView.showProgressDialog("正在切换...");
		// The student id is appended straight onto the `default_child` path. For example, id 42
		// gives `default_child + "42"`. The request has no other parameters.
		String url = IMeModel.default_child + bean.getStudentId();
		RequestParams params = new RequestParams(url);
		mModel.setDefKid(params, new IModel.DataCallbackToUi<Boolean>(){
			@Override public void onSuccess(Boolean objects) {
				mRootView.dismissProgressDialog();
				mRootView.showToast("切换成功");
				// `setSuccess` is called only after the server accepts the switch. A failure shows
				// only the message.
				mRootView.setSuccess();
			}
			@Override public void onFail(int code, String message) {
				mRootView.dismissProgressDialog();
				mRootView.showToast(message);
			}
			@Override public void onRefreshTokenSuccess() {}
		});
	}
	
	/**
	 * 确认是否退出登录
	 */
	public void showLogoutConfirm(final Context context) {
		CustomDialogHelper.DialogParam dialogParam = new CustomDialogHelper.DialogParam("您确定要退出登录吗？");
		dialogParam.setTitle("退出登录");
		// Only `onConfirm` acts: it clears the login through `AccountInfoUtil.logout` and then
		// tells the view. Cancel does nothing.
		CustomDialogHelper.showCustomConfirmDialog(context, dialogParam, new CustomDialogHelper.NativeDialogCallback() {
			@Override
			public void onConfirm() {
				AccountInfoUtil.logout(context);
				mRootView.onLogoutSuccess();
				} 
			@Override
			public void onCancel() {}
		});
	}
	
	public void getTeacherInfo() {
		TeacherBindInfoBean bindInfoBean = new TeacherBindInfoBean();
		// Each field is read again from `AccountInfoUtil.getAccountInfoBean`. If any getter in the
		// chain throws, the catch skips every later field.
		try {
			bindInfoBean.setName(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getName());
			bindInfoBean.setIdnumber(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getIdnumber());
			bindInfoBean.setAreaId(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getAreaDTO().getId());
			bindInfoBean.setSchoolName(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getAreaDTO().getName());
			// Term and subject come only from the first course, and only when at least one course
			// exists.
			if(!JListKit.isEmpty(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getCourseComplexDTOS())) {
				bindInfoBean.setTermId(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getCourseComplexDTOS().get(0).getTermComplexDTO().getId());
				// The term name joins the year name and the term name with no separator.
				bindInfoBean.setTermName(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getCourseComplexDTOS().get(0).getTermComplexDTO().getTermYearName()
						+AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getCourseComplexDTOS().get(0).getTermComplexDTO().getName());
				bindInfoBean.setSubjectId(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getCourseComplexDTOS().get(0).getSubjectSimpleDTO().getId());
				bindInfoBean.setSubjectName(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getCourseComplexDTOS().get(0).getSubjectSimpleDTO().getName());
			}
			// Each teaching class becomes a `ClassesBean` holding just its name and id. When the
			// class list is empty, `techClasses` is never set.
			List<AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean> classlist = AccountInfoUtil.getTeachClassList(mRootView.getContext());
			if(!JListKit.isEmpty(classlist)) {
				List<TeacherBindInfoBean.ClassesBean> tclass = new ArrayList<>();
				TeacherBindInfoBean.ClassesBean tc = null;
				for(AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean bean : classlist) {
					tc = new TeacherBindInfoBean.ClassesBean();
					tc.setName(bean.getClassSimpleDTO().getName());
					tc.setId(bean.getClassSimpleDTO().getId());
					tclass.add(tc);
				}
				bindInfoBean.setTechClasses(tclass);
			}
		} catch(Exception e) {}
		// The bean is delivered in every case, including after an exception. In that case it holds
		// whatever fields were set before the failing step.
		mRootView.processTeacherBindInfo(bindInfoBean);
	}
	
	/**
	 * Adds up the sizes of the app cache, the avatar clip folder and the disk cache. These are the
	 * same three folders that `cleanCache` deletes, so the size shown matches what cleaning
	 * removes.
	 */
	public String getCacheSize(Context mContext) {
		File cacheDir = mContext.getCacheDir(); 
		File tempDir = new File(AvatarClipActivity.AVATAR_CACHE_DIR);
		File diskCache = new File(JFileKit.getDiskCacheDir(mContext));
		long size = FileUtils.getDirSize(cacheDir);
		size += FileUtils.getDirSize(tempDir);
		size += FileUtils.getDirSize(diskCache);
		String len = FileUtils.formatFileSize(size);
		Log.d("CacheFile", "len:"+len);
		return len;
	}
	
	/**
	 * 删除缓存
	 */
	public void cleanCache(Context mContext) {
		File cacheDir = mContext.getCacheDir(); 
		File tempDir = new File(AvatarClipActivity.AVATAR_CACHE_DIR);
		File diskCache = new File(JFileKit.getDiskCacheDir(mContext));
		// All three folders are deleted. Only the avatar folder is recreated afterwards, so that
		// it still exists as an empty directory.
		FileUtils.deleteDir(cacheDir);
		FileUtils.deleteDir(tempDir);
		FileUtils.deleteDir(diskCache);
		tempDir.mkdirs();
		mRootView.onCleanSuccess();
	}
	
	/**
	 * 压缩日志并上传
	 */
	public void compressLog() {
		final String sourcePath = FileUtils.logSavePath;
		File file = new File(FileUtils.logSavePath);
		// When no log folder exists, the method returns before showing progress or starting a
		// thread.
		if(!file.exists()){mRootView.showToast("没有可上传的日志");return ;}
		mRootView.showProgressDialog("日志上传中...");
		// Compression runs off the main thread. The result comes back through `handler`, which
		// does the UI work.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					// The zip name is built from the zip folder, the client name, a timestamp,
					// "_", the user id and ".zip". It is stored in `zipPath` so that
					// `uploadLogFile` can delete the zip after a successful upload.
					zipPath = FileUtils.zipFileSavePath+StringUtils.getApplicationClient()+JDateKit.getTimeforPicName(System.currentTimeMillis())+"_"+AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getId()+".zip";
					FileUtils.compress(sourcePath, zipPath);
					// `what` 0 means the zip was made and `obj` holds its path. `what` 1 means it
					// failed and `obj` holds the message to toast.
					msg.what = 0;
					msg.obj = zipPath;
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = 1;
					msg.obj = "数据出错";
				}
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	/**
	 * Written by the worker thread in `compressLog` and read in the upload success callback.
	 */
	String zipPath;
	
	/**
	 * On success, the progress dialog stays open through the upload, and the upload callbacks
	 * dismiss it. On failure, it is dismissed here.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 0){
				uploadLogFile((String)msg.obj);
			}else{
				mRootView.dismissProgressDialog();
				mRootView.showToast((String)msg.obj);
			}
		}
	};
	
	/**
	 * 上传日志文件
	 */
	public void uploadLogFile(String filePath) {
		// The "log" prefix is set on the file info before posting. On success, both the log folder
		// and the zip are deleted; on failure, both are kept. Upload progress is ignored.
		FileInfoBean bean = FileUtils.getFileInfoBean(filePath);
		bean.setStartWith("log");
		mModel.postFile(bean, new IModel.UploadCallbackToUi<FileInfoBean>(){
			@Override public void onSuccess(FileInfoBean objects) {
				FileUtils.deleteDir(new File(FileUtils.logSavePath));
				FileUtils.delFile(new File(zipPath));
				mRootView.dismissProgressDialog();
				mRootView.showToast("上传成功");
			}
			@Override public void onFail(int code, String message) {
				mRootView.dismissProgressDialog();
				mRootView.showToast(message);
			}
			@Override public void onUploadPrograss(int percent) {}
		});
	}
	
}
