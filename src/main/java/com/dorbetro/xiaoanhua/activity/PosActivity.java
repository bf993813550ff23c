/*
 * Form for a POS application. The user types a name, an ID, an address and contact details, and
 * attaches a front and a back photo, either taken with the camera or picked from the gallery.
 * Tapping a photo slot sets type to 1 or 2 and opens a chooser dialog. The result comes back in
 * onActivityResult and is passed to the PosPresenter; onSuccess then places the resulting file in
 * the slot that type names. Submitting needs a stored "mobile" value in the "jieBa" preferences;
 * without one, LoginActivity is started first. pictureName and type are saved across recreation,
 * so a camera result can still find its file and slot.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.base.BaseApplication;
import com.dorbetro.xiaoanhua.presenter.PosPresenter;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;
import com.dorbetro.xiaoanhua.utils.PathUtils;

import java.io.File;

public class PosActivity extends BaseActivity implements PosPresenter.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_loading)
    ProgressBar bar;

    /**
     * Placeholder buttons for the front (btZheng) and back (btFan) photo slots, shown until a
     * photo is set.
     */
    @BindView(R.id.iv_bt_pos_zheng)
    ImageView btZheng;
    @BindView(R.id.iv_bt_pos_fan)
    ImageView btFan;

    /**
     * Image views that replace the placeholders once a photo is set; tapping them picks a photo
     * again.
     */
    @BindView(R.id.iv_pos_zheng)
    ImageView zheng;
    @BindView(R.id.iv_pos_fan)
    ImageView fan;

    @BindView(R.id.et_pos_name)
    EditText name;
    @BindView(R.id.et_pos_id)
    EditText id;
    @BindView(R.id.et_pos_address)
    EditText address;
    @BindView(R.id.et_pos_me)
    EditText me;
    @BindView(R.id.et_pos_call)
    EditText call;

    @BindView(R.id.et_pos_submit)
    Button submit;

    /**
     * Read for "mobile" on submit and fetched again after a login result.
     */
    private SharedPreferences sp;

    PosPresenter presenter;
    /**
     * Front and back photo files, set in onSuccess and passed to submit; each stays null until its
     * photo is set.
     */
    File file1;
    File file2;
    /**
     * File name of the camera output. It is set when the camera is chosen and needed again in
     * onActivityResult to rebuild the path.
     */
    private String pictureName;
    /*
    * 0没有任何状态
    * 1正面图片
    * 2反面图片
    * */
    int type=0;
    /**
     * A null context does nothing.
     */
    public static void open (Context context){
        if (context!=null){
            Intent intent=new Intent(context, PosActivity.class);
            context.startActivity(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pos);
        super.onCreate(savedInstanceState);
        // Restoring pictureName and type lets a camera result that arrives after the activity was
        // recreated find its file and slot.
        if (savedInstanceState != null) {
            pictureName = savedInstanceState.getString("pictureName");
            type = savedInstanceState.getInt("type");
        }
        // Registers this instance in the shared AddActivityUtils.activity list.
        AddActivityUtils.activity.add(this);
        sp=getSharedPreferences("jieBa",MODE_PRIVATE);
        presenter=new PosPresenter(this);
        presenter.init();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            // The placeholder and the image view of a slot set the same type, so the next
            // onSuccess fills that slot.
            case R.id.iv_bt_pos_zheng:
                type=1;
                openPhoto();
                break;
            case R.id.iv_pos_zheng:
                type=1;
                openPhoto();
                break;
            case R.id.iv_bt_pos_fan:
                type=2;
                openPhoto();
                break;
            case R.id.iv_pos_fan:
                type=2;
                openPhoto();
                break;
            case R.id.et_pos_submit:
                // An empty "mobile" value starts LoginActivity with type 2 under request code 2
                // and returns. Nothing is submitted until the user has logged in and taps again.
                String phone = sp.getString("mobile", "");
                if (TextUtils.isEmpty(phone)){
                    Intent intent=new Intent();
                    intent.putExtra("type",2);
                    intent.setClass(this,LoginActivity.class);
                    startActivityForResult(intent,2);
                    return;
                }
                String nameStr=name.getText().toString().trim();
                String idStr=id.getText().toString().trim();
                String addressStr=address.getText().toString().trim();
                String meStr=me.getText().toString().trim();
                String callStr=call.getText().toString().trim();
                // The fields are trimmed but not checked here, and file1 and file2 are passed even
                // while still null.
                presenter.submit(nameStr,idStr,addressStr,meStr,callStr,file1,file2);
                break;
        }
    }

    @Override
    protected void setListener() {
        submit.setOnClickListener(this);
        btZheng.setOnClickListener(this);
        btFan.setOnClickListener(this);
        zheng.setOnClickListener(this);
        fan.setOnClickListener(this);
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void setToolbar(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.destroy();
        }
    }

    @Override
    public void onProgress(boolean visible) {
        bar.setVisibility(visible?View.VISIBLE: View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read back in onCreate.
        outState.putString("pictureName", pictureName);
        outState.putInt("type", type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            // Request code 1 is the camera, which wrote the photo into the camera directory under
            // pictureName, so the path is rebuilt from both.
            if (requestCode==1) {
                String ifCameraDir = PathUtils.getIFCameraPath();
                if (!TextUtils.isEmpty(ifCameraDir)){
                    String path = ifCameraDir + File.separator + pictureName;
                    presenter.displayImage(path);
                }

            }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                // Any other OK result, including request code 2 from the gallery, is read from the
                // returned intent data; KitKat and later take a separate handler.
                presenter.handleImageOnKitKat(data);
            }else {
                presenter.handleImageBeforeKitKat(data);
            }
        }else if (requestCode==2 && resultCode==2){
            // Login reports with result code 2 under request code 2. The preferences are fetched
            // again so that the next submit sees the stored mobile.
            sp=getSharedPreferences("jieBa",MODE_PRIVATE);
        }
    }

    /**
     * A null or missing file, or type 0, is ignored. Otherwise the placeholder of slot 1 or 2 is
     * hidden, its image view is shown and filled by Glide at original size, and the file is kept
     * for submit.
     */
    @Override
    public void onSuccess(File file) {
        if (file != null && file.exists()){
            String path=file.getAbsolutePath();
            if (type==1){
                btZheng.setVisibility(View.GONE);
                zheng.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).into(zheng);
                file1=file;
            }else if (type==2){
                btFan.setVisibility(View.GONE);
                fan.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).into(fan);
                file2=file;
            }
        }
    }


    private void openPhoto() {
        String []menus = new String[]{"拍照","从相册中获取"};
        AlertDialog.Builder builder = new AlertDialog.Builder(PosActivity.this);
        //设置菜单条目以及监听
        builder.setItems(menus, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0){
                    //这里需要根据名字区分图片唯一性
                    pictureName = System.currentTimeMillis() + ".jpg";
                    String path = PathUtils.getIFCameraPath();
                    // The camera is started only if the directory exists or could be created.
                    if (!TextUtils.isEmpty(path) && createFile(path)){
                        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N){//判断当前版本
                            Uri imageUri = FileProvider.getUriForFile(BaseApplication.getContext(),
                                    "com.dorbetro.xiaoanhua.fileprovider", new File(path + File.separator + pictureName));
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
                            startActivityForResult(intent,1);
                        }else{
                            Uri imageUri = Uri.fromFile(new File(path + File.separator + pictureName));
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
                            startActivityForResult(intent,1);
                        }

                    }

                }else{
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent,2);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 判断是否有这个文件夹
     * @param localPathname 存放文件夹名
     * @return
     */
    private boolean createFile(String localPathname) {
        // Returns true when the directory already exists or mkdirs created it; an empty name gives
        // false.
        boolean isSuccess = false;
        if (TextUtils.isEmpty(localPathname)) {
            return isSuccess;
        }
        final File file = new File(localPathname);
        if (file.exists()) {
            isSuccess = true;
        } else {
            isSuccess = file.mkdirs();
        }
        return isSuccess;
    }
}
