package com.evvidor.maria;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class Main extends Activity {
 	private ImageView imageView;
 	private Bitmap loadedImage;
 	//Handler para escoger el momento en que quitar el fondo de los botones
 	private Handler mHandler = new Handler();
  	private MediaPlayer player;
  	private MediaPlayer player2;
  	private MediaPlayer player3;
  	/**
  	 * The counts are presses of each care button in the current turn only. turn starts at 0; only
  	 * button4 advances it and only button5 sets it back.
  	 */
  	private int meadaCount = 0, abonoCount=0, vomitoCount=0, turn=0;
  	private PublisherInterstitialAd interstitial;
  	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each player is created once and reused, so every press of a button replays the same
        // sound.
        player = MediaPlayer.create(this, R.raw.meada);
        player2 = MediaPlayer.create(this, R.raw.pedo);
        player3 = MediaPlayer.create(this, R.raw.vomito);
        setContentView(R.layout.main);
        
     // Create the interstitial
     interstitial = new PublisherInterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

     // Create ad request
     PublisherAdRequest  adRequest = new PublisherAdRequest.Builder().build();

     // Begin loading your interstitial
     interstitial.loadAd(adRequest);
    
     // Set Ad Listener to use the callbacks below
     interstitial.setAdListener(new AdListener() {
         @Override
         public void onAdLoaded() {
             displayInterstitial();
         }
     });
     
     AdView adView = this.findViewById(R.id.adView);
     AdRequest adRequest2 = new AdRequest.Builder().build();
     adView.loadAd(adRequest2);  
	       
    }

    @Override
    protected void onDestroy() {
        player.release();
        player2.release();
        player3.release();
        super.onDestroy();
    }
    
  // Invoke displayInterstitial() when you are ready to display an interstitial.
    public void displayInterstitial() {
        // The ad is shown only once it has loaded. onAdLoaded calls this, so it appears as soon as
        // the ad is ready.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    
    public void button1(View v)
    {
    	//Obtenemos la referencia al ImageView
		imageView = findViewById(R.id.imageView1);
		//Obtenemos el Drawable a partir del ID del recurso XML
		loadedImage = BitmapFactory.decodeResource(getResources(),R.drawable.meada);
		//Establecemos en bitmap cargado en el ImageView
		imageView.setImageBitmap(loadedImage);
		player.start();
		meadaCount++;
		
		//Dejar el boton sin fondo despues de 3 seg.
	    mHandler.postDelayed(new Runnable() {
        	// Each press posts its own clear and does not cancel one still pending. The image can
        	// therefore vanish less than 3 s after the latest press.
        	public void run() {
        		imageView.setImageResource(android.R.color.transparent);
        	}
        }, 3000);   
	    
	  
	    
    }

    public void button2(View v)
    {
    	//Obtenemos la referencia al ImageView
		imageView = findViewById(R.id.imageView1);
		//Obtenemos el Drawable a partir del ID del recurso XML
		loadedImage = BitmapFactory.decodeResource(getResources(),R.drawable.abono);
		//Establecemos en bitmap cargado en el ImageView
		imageView.setImageBitmap(loadedImage);
		player2.start();
		abonoCount++;
		
		//Dejar el boton sin fondo despues de 3 seg.
	    mHandler.postDelayed(new Runnable() {
        	public void run() {
        		imageView.setImageResource(android.R.color.transparent);
        	}
        }, 3000);         
    }
    
    public void button3(View v)
    {
    	//Obtenemos la referencia al ImageView
		imageView = findViewById(R.id.imageView1);
		//Obtenemos el Drawable a partir del ID del recurso XML
		loadedImage = BitmapFactory.decodeResource(getResources(),R.drawable.vomito);
		//Establecemos en bitmap cargado en el ImageView
		imageView.setImageBitmap(loadedImage);
		player3.start();
		vomitoCount++;
		
		//Dejar el boton sin fondo despues de 3 seg.
	    mHandler.postDelayed(new Runnable() {
        	public void run() {
        		imageView.setImageResource(android.R.color.transparent);
        	}
        }, 3000);         
    }
    
    public void button4(View v)
    {
    	//Obtenemos la referencia al layout
    	RelativeLayout relativelayout=findViewById(R.id.relativelayoutid);
    	
    	// If no care button was pressed since the last turn, the turn is not used up and nothing
    	// changes.
    	if(meadaCount==0 && abonoCount==0 && vomitoCount==0){
    		 mensaje(getString(R.string.nothing));
    	}
    		else { 	
    		// The counts are presses since the last press of this button, not totals, so each turn
    		// needs its exact mix. Turn 1, for example, needs two meada, one abono and one vomito.
    		// Whether the plant grows or dies, turn then advances and the counts go back to zero.
    		if(turn==0){
    			// Any other mix, including one press too many, shows the dead plant for this turn.
    			if(meadaCount==1 && abonoCount==1 && vomitoCount==1){
    				relativelayout.setBackgroundResource(R.drawable.planta2);
    				mensaje(getString(R.string.grown));
    			}
    			else{
    				relativelayout.setBackgroundResource(R.drawable.plantamala1);
    				mensaje(getString(R.string.dead));
    			}
    		}
    		//Second turn
    		if(turn==1){
    			if(meadaCount==2 && abonoCount==1 && vomitoCount==1){
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.planta3);  
    				mensaje(getString(R.string.grown));	
    			}
    			else{
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.plantamala2); 
    				mensaje(getString(R.string.dead));
    			}
       		}
    		//Third turn
    		if(turn==2){
    			if(meadaCount==2 && abonoCount==2 && vomitoCount==1){
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.planta4); 
    				mensaje(getString(R.string.grown));
    			}
    			else{
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.plantamala3); 
    				mensaje(getString(R.string.dead));
    			}
       		}
    		//Fourth turn
    		if(turn==3){
    			if(meadaCount==2 && abonoCount==2 && vomitoCount==2){
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.planta5); 
    				mensaje(getString(R.string.grown));
    			}
    			else{
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.plantamala4); 
    				mensaje(getString(R.string.dead));
    			}
       		}
    		//Fith turn
    		if(turn==4){
    			if(meadaCount==3 && abonoCount==2 && vomitoCount==2){
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.planta6); 
    				mensaje(getString(R.string.grown));
    			}
    			else{
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.plantamala5); 
    				mensaje(getString(R.string.dead));
    			}
       		}
    		//Last turn
    		if(turn==5){
    			// After this turn, turn becomes 6 and matches no branch. Later presses only clear
    			// the counts until button5 restarts the game.
    			if(meadaCount==3 && abonoCount==3 && vomitoCount==2){
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.secadocogollos);
    				mensaje(getString(R.string.grown));
    				//Final game
    				mensaje(getString(R.string.fin));
    				 // All three messages share the same 5000 ms delay. They run together in
    				 // posting order, and their toasts queue after fin.
    				 mHandler.postDelayed(new Runnable() {
 		       			public void run() {
 		       				mensaje(getString(R.string.fin2));
 		       			}
 		       		}, 5000);   
    				 mHandler.postDelayed(new Runnable() {
 		       			public void run() {
 		       				mensaje(getString(R.string.fin3));
 		       			}
 		       		}, 5000);   
    				 mHandler.postDelayed(new Runnable() {
 		       			public void run() {
 		       				mensaje(getString(R.string.fin4));
 		       			}
 		       		}, 5000);   
     				
    			}
    			else{
    				//Obtenemos el Drawable a partir del ID del recurso XML
    				relativelayout.setBackgroundResource(R.drawable.plantamala6); 
    				mensaje(getString(R.string.dead));	
    			}
       		}
    		//Set to 0 all variable for next turn
    		turn++; meadaCount=0; abonoCount=0; vomitoCount=0;
    	}
    	
    		
    }
    
    /**
     * This returns to turn 0 and the first plant image. It is the only way to play again after the
     * last turn.
     */
    public void button5(View v)
    {
    	//Reset button
    	//Set to 0 all variables
    	turn=0; meadaCount=0; abonoCount=0; vomitoCount=0;
    	//Obtenemos la referencia al layout
    	RelativeLayout relativelayout=findViewById(R.id.relativelayoutid);
    	//Obtenemos el Drawable a partir del ID del recurso XML
    	relativelayout.setBackgroundResource(R.drawable.planta1);
    }
    
    /**
     * Each message stays for the long duration, and several calls in a row queue one after
     * another.
     */
    public void mensaje(String cadena)
	{
		//Funcion para escribir mensajes rápidamente
		Toast.makeText(this, cadena, Toast.LENGTH_LONG).show();
	}
 
}
