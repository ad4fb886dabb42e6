/*
 * Shows one drawable resource, whose id arrives as the int extra "fileName", in an ImageView sized
 * to three quarters of the screen. Two handlers act on that same view. One sets the displayed
 * bitmap as the system wallpaper. The other writes it as a PNG into the external cache directory
 * and offers it through a share chooser. Both read the bitmap back from the ImageView's drawable
 * rather than from the extra.
 */
package com.quavitia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FullScreenActivity extends Activity {
    
    private final static String WallpaperManager = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Display mDisplay = getWindowManager().getDefaultDisplay(); 
     	int width = mDisplay.getWidth(); 
     	int Height = mDisplay.getHeight();
        
        setContentView(R.layout.activity_full_screen);
		Bundle extras = getIntent().getExtras();

		ImageView image = (ImageView) findViewById(R.id.fullImage);
		// These layout params are set before the first layout pass. On a 1080x1920 display the
		// view becomes 810 wide and 1440 high.
		image.getLayoutParams().height = Height * 3 / 4;
		image.getLayoutParams().width = width * 3 / 4;
		if (extras != null) {
			// Without extras, no image is set here.
			image.setImageResource(extras.getInt("fileName"));
		}
        
        
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.full_screen, menu);
        return true;
    }
                            
     public void setAsWallpaper(View v) {
    	 ImageView imageView = (ImageView)findViewById(R.id.fullImage);
         // The cast assumes the view holds a BitmapDrawable.
         BitmapDrawable bitmapDrawable = (BitmapDrawable)imageView.getDrawable();
         
             Bitmap bitmap = bitmapDrawable.getBitmap();
              
                 try {
                	 getApplicationContext().setWallpaper(bitmap);
                	} catch (IOException e) {
                	e.printStackTrace();
                	}	
     }

     public void shareit(View v) {
    	 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

	     String shareBody = "Text";
	     
	     sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	     sharingIntent.setType("image/*");
	     
	     ImageView imageView = (ImageView)findViewById(R.id.fullImage);
	     BitmapDrawable bitmapDrawable = (BitmapDrawable)imageView.getDrawable();
	      
	         Bitmap bitmap = bitmapDrawable.getBitmap();
	         File cacheDir=getExternalCacheDir();
		     // The name is fixed, so each share overwrites the previous copy.
		     File downloadingMediaFile=new File(cacheDir,"abc.png");
		           FileOutputStream fos;
		         try {
		              fos = new FileOutputStream(downloadingMediaFile);
		              try {
		              // PNG is lossless, so the quality value of 100 has no effect.
		              bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		                        fos.flush();
		              } finally {
                                fos.close();
		              }
                         } catch (IOException e) {
		                            e.printStackTrace();
		                            // If the write fails, the chooser is never opened.
		                            return;
		                            }       
        
	     sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, (Uri.parse("file://" + downloadingMediaFile)));
	     startActivity(Intent.createChooser(sharingIntent, "Share using"));     
 }

     }
