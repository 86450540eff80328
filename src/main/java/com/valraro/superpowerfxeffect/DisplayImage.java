/*
 * Home screen whose buttons pick a gallery image, open a store page or share a link, each by
 * launching an intent from a listener set in onCreate. A pick comes back through onActivityResult,
 * which writes the static check field and starts MainActivity1 with the image. A connectivity
 * receiver, registered in onCreate and unregistered in onDestroy, writes check too, so it holds
 * whichever event ran last. Back presses go through a confirmation dialog rather than closing at
 * once.
 */
package com.valraro.superpowerfxeffect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class DisplayImage extends Activity 
{
  
   Intent intent;
   /**
    * Request code for the Bitmap branch of onActivityResult; a result under it is read from the
    * "data" extra.
    */
   private final int requestCode=20;
     
   int status;
   /**
    * Static, so one value is shared by all instances and outlives this activity; both
    * onActivityResult and the receiver store 1 or 2 in it.
    */
   static int check;
   Uri selectedImageUri;
   /**
    * Request code 1 links the gallery pick in the button listener to the Uri branch of
    * onActivityResult.
    */
   private int PICK_IMAGE_REQUEST=1; 
   
  @Override
protected void onCreate(Bundle savedInstanceState) 
{
              super.onCreate(savedInstanceState);
              // Paired with unregisterReceiver in onDestroy; the receiver runs for each
              // connectivity broadcast while the activity exists.
              registerReceiver(mConnReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
              setContentView(R.layout.display);
               Button moreAppsButton = findViewById(R.id.button1);
               Button galleryButton=findViewById(R.id.button2);
               Button shareButton=findViewById(R.id.share1);
               
                         
               
      galleryButton.setOnClickListener(new OnClickListener() 
      {
	
@Override
public void onClick(View v)
{
	Intent pickIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	   startActivityForResult(pickIntent,PICK_IMAGE_REQUEST);
	
	
}
});
       moreAppsButton.setOnClickListener(new OnClickListener() 
        {
	
           @Override
           public void onClick(View v) 
           {
        	   intent = new Intent(Intent.ACTION_VIEW);
               intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=exampledev&hl=en"));
               startActivity(intent);
               
                        		
           }
            });
             
                 shareButton.setOnClickListener(new OnClickListener()
        	         {
		
				@Override
	        public void onClick(View view) 
				{
	        Intent share = new Intent(Intent.ACTION_SEND);
	        share.setType("text/plain");
	        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	        share.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.opeslink.superpowerfx"); 
	        startActivity(Intent.createChooser(share,"Share This App...!"));
		

				}
				});
	        } 
         
         @Override
     protected void onDestroy()
     {
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
     }
         
         @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) 
     {
        super.onActivityResult(requestCode, resultCode, data);
       // The field is qualified with DisplayImage.this because the parameter of the same name
       // hides it; a result with code 20 and RESULT_OK takes this branch, code 1 falls to the
       // next.
       if (DisplayImage.this.requestCode == requestCode && resultCode == RESULT_OK) 
       {  
          check=1;
	        
           Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
           Intent i=new Intent(DisplayImage.this,MainActivity1.class);
           i.putExtra("name",thumbnail);
           startActivity(i);
           
        }
 
        else if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK  && data != null && data.getData() != null )
        {   
        	// Reached only for code 1 with RESULT_OK and a non-null data Uri, so a cancelled or
        	// empty pick starts nothing; the Uri travels as the intent's data, not as an extra.
        	check=2;
          Uri uri = data.getData();
          Intent i = new Intent();
          i.setClass(DisplayImage.this,MainActivity1.class);
          i.setData(uri);
          startActivity(i);
          
		 }
		 
		
     }
     private BroadcastReceiver mConnReceiver = new BroadcastReceiver()
     {
     	@Override
     	public void onReceive(Context context, Intent intent) 
     	{
     		// The NetworkInfo is taken from the broadcast's own extra, so it describes the network
     		// this broadcast reports on.
     		NetworkInfo currentNetworkInfo = intent
     				.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
     		
     		if(currentNetworkInfo.isConnected())
			{
				//When Internet is Present
			   check=1;
     			
			}
			else
			{
				//When Internet is NOT Present
				check=2;
				
				
			}
     	}
     };
       
          
         @SuppressLint("NewApi")
		@Override
public void onBackPressed()
{
	// With setCancelable(false) only the buttons close the dialog: Yes finishes the activity, Rate
	// App opens the store page, and No, having a null listener, just dismisses it and stays.
	new AlertDialog.Builder(DisplayImage.this,R.style.myBackgroundStyle).
	  setMessage("Are you sure you want to exit?\n\n\n").
	  setCancelable(false).
	  setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	  {
	    public void onClick(DialogInterface dialog, int id)
		{
	    	
	      DisplayImage.this.finish();
		  
		}
	  }).
	  
	 setNeutralButton("Rate App !", new DialogInterface.OnClickListener()
     {
 
     public void onClick(DialogInterface dialog, int id) 
		{
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valraro.superpowerfxeffect"));
			startActivity(intent);
			
		}
      }).
	  setNegativeButton("No", null).
	  show();
	   
                 
      
}

        
 }// Main Class
