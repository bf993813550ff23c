/*
 * Runs the screen for writing a card: a title field, a rich-text editor and an add-image button.
 * onCreate sets up the editor and creates a CardPresenter with this activity as its Listener. The
 * presenter calls back through onToast, setToolbar, onProgress and setImg. widgetClick handles the
 * two views registered in setListener. The image button shows a chooser that starts either the
 * camera (request 1, saving to a timestamped file) or a content picker (request 2).
 * onActivityResult passes each result to the presenter, which can return an image URL through
 * setImg. The OK button sends the trimmed title and the editor's HTML to presenter.release.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.base.BaseApplication;
import com.dorbetro.xiaoanhua.presenter.CardPresenter;
import com.dorbetro.xiaoanhua.utils.PathUtils;

import java.io.File;

import jp.wasabeef.richeditor.RichEditor;

public class CardActivity extends BaseActivity implements CardPresenter.Listener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_card_title)
    EditText title;
    @BindView(R.id.et_card_ok)
    Button ok;
    @BindView(R.id.iv_card_add_img)
    ImageView addImg;

    @BindView(R.id.re_card_content)
    RichEditor mEditor;

    @BindView(R.id.pb_loading)
    ProgressBar pb;

    CardPresenter presenter;

    /**
     * File name of the pending camera shot. It is set only on the camera branch, kept across a
     * recreation and read back in onActivityResult to rebuild the path.
     */
    private String pictureName;

    /**
     * Starts this screen from any context; a null context is ignored rather than throwing.
     */
    public static void open(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound mEditor is touched only
        // afterwards, so the views exist before anything reads the @BindView fields.
        setContentView(R.layout.activity_card);
        super.onCreate(savedInstanceState);
        // Restores the pending camera file name, so a camera result that arrives after the
        // activity was recreated can still rebuild the file path.
        if (savedInstanceState != null) {
            pictureName = savedInstanceState.getString("pictureName");
        }
        mEditor.setEditorHeight(getResources().getDimensionPixelSize(R.dimen.x555));
        mEditor.setEditorFontSize(getResources().getDimensionPixelSize(R.dimen.x16));
        mEditor.setEditorFontColor(getResources().getColor(R.color.app_san));
        mEditor.setPadding(getResources().getDimensionPixelSize(R.dimen.x15), getResources().getDimensionPixelSize(R.dimen.x5), getResources().getDimensionPixelSize(R.dimen.x15), getResources().getDimensionPixelSize(R.dimen.x5));

        mEditor.setBold();
        mEditor.setItalic();
        mEditor.getSettings();
        mEditor.setEditorWidth(getResources().getDimensionPixelSize(R.dimen.x720));

        // The presenter is created only after the editor is configured, with this activity as its
        // Listener.
        presenter = new CardPresenter(this);
        presenter.init();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_card_add_img:
                openPhoto();
                break;
            case R.id.et_card_ok:
                // Nothing is checked here: an empty title or empty HTML is passed on to the
                // presenter as is.
                String t = title.getText().toString().trim();
                String html = mEditor.getHtml();
                presenter.release(t, html);
                break;
        }
    }

    /**
     * 打开相机或相册
     */
    private void openPhoto() {
        String[] menus = new String[]{"拍照", "从相册中获取"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(menus, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Index 0 is the first menu entry (camera), and any other index takes the gallery
                // branch. The name is the current time in milliseconds, for example 123456789.jpg.
                if (i == 0) {
                    pictureName = System.currentTimeMillis() + ".jpg";
                    String ifCameraDir = PathUtils.getIFCameraPath();
                    // The camera starts only when the directory path is non-empty and the
                    // directory exists or could be made; otherwise the dialog just closes and
                    // nothing is launched.
                    if (!TextUtils.isEmpty(ifCameraDir) && createFile(ifCameraDir)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri imageUri = FileProvider.getUriForFile(BaseApplication.getContext(), "com.dorbetro.xiaoanhua.fileprovider", new File(ifCameraDir + File.separator + pictureName));
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intent, 1);
                        } else {
                            Uri imageUri = Uri.fromFile(new File(ifCameraDir + File.separator + pictureName));
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intent, 1);
                        }
                    }
                } else {
                    // Any app that can return an image may answer; the returned URI in data is
                    // decoded by the presenter.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, 2);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it. It returns false for an
     * empty path or a failed creation.
     */
    private boolean createFile(String dirPath) {
        boolean isDirectoryCreated = false;
        if (!TextUtils.isEmpty(dirPath)) {
            File createDir = new File(dirPath);
            if (!createDir.exists()) {
                isDirectoryCreated = createDir.mkdirs();
            } else {
                isDirectoryCreated = true;
            }
        }
        return isDirectoryCreated;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending camera file name, which is null if no photo was started.
        outState.putString("pictureName", pictureName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, and pictureName keeps its value.
        if (RESULT_OK != resultCode) {
            return;
        }
        // The camera returns no useful data, because the photo was written to the path chosen
        // before launch, so that path is rebuilt from the same directory and the saved name. Every
        // other request code, including 2, is treated as a picker result and split by API level.
        if (requestCode == 1) {
            String ifCameraDir = PathUtils.getIFCameraPath();
            if (TextUtils.isEmpty(ifCameraDir)) {
                return;
            }
            String url = ifCameraDir + File.separator + pictureName;
            presenter.displayImage(url);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            presenter.handleImageOnKitKat(data);
        } else {
            presenter.handleImageBeforeKitKat(data);
        }
    }

    @Override
    protected void setListener() {
        ok.setOnClickListener(this);
        addImg.setOnClickListener(this);
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void setToolbar(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Empty, so progress callbacks from the presenter have no visible effect on this screen.
     */
    @Override
    public void onProgress(boolean bool) {
    }

    @Override
    public void setImg(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The alt text carries a quote that ends the attribute early and adds max-width:100%.
            // If the editor wraps it in alt quotes, wide images shrink to fit the editor width.
            mEditor.insertImage(url, "image\" style=\"max-width:100%");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setToolbar closes the screen.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
