/*
 * Bottom dialog with camera, album and cancel rows. The camera row builds a new file in the app's
 * external pictures folder and makes a FileProvider Uri for it. It passes that Uri to the
 * listener, then starts the camera with request 110. The album row starts an image picker with
 * request 114. The context must be an Activity, since both rows cast it to one to start the
 * request.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.FileProvider;

import com.solrelin.wywl.dxy.BuildConfig;
import com.solrelin.wywl.dxy.R;

import java.io.File;

/**
 * Bottom dialog to add a picture. "Take photo" hands the listener the Uri the camera will write
 * to and starts the camera for request 110; "from album" starts the picker for request 114, whose
 * result carries the picked Uri. Both results reach the owning activity's onActivityResult.
 */
public class HomePictureSelectDialog extends Dialog {

    /**
     * Request codes the activity compares in onActivityResult to tell the camera result from the
     * album result.
     */
    public static final int REQUEST_CAMERA = 110;
    public static final int REQUEST_ALBUM = 114;

    public interface FileSelectUriInterface {
        void uri(Uri uri);
    }

    private final Context context;
    private FileSelectUriInterface fileSelectUriInterface;

    public HomePictureSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setFileSelectUriInterface(FileSelectUriInterface fileSelectUriInterface) {
        this.fileSelectUriInterface = fileSelectUriInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.region_dialog_picture_select);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as its content, pinned to the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                dismiss();
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks from the shared image store; the result intent's data is the Uri of the
                // chosen image.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                ((Activity) context).startActivityForResult(intent, REQUEST_ALBUM);
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void takePhoto() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            // Creates the pictures folder if it is missing, before a file is named inside it.
            dir.mkdirs();
        }
        // A millisecond timestamp name, so each photo goes into a new file.
        File photo = new File(dir, System.currentTimeMillis() + ".jpg");
        // A content Uri under the provider authority from BuildConfig; the file must lie in a path
        // that provider is set up to serve.
        Uri uri = FileProvider.getUriForFile(context, BuildConfig.APP_File_Provider, photo);
        // The Uri is handed over before the camera starts, so it is known when the result comes.
        if (fileSelectUriInterface != null) {
            fileSelectUriInterface.uri(uri);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo into the content Uri it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
    }
}
