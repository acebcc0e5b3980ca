/*
 * Lists every launcher-category activity on the device in a four-column grid, sorted by the first
 * letter of its label. onCreate builds the list in loadApps, then setupAdapter binds it, and the
 * bubble scroll bar reads the same list for its letter. Through the itemclick callbacks, a tap
 * launches the app and a long press opens its system details screen. Each resume schedules an
 * interstitial ad, and each pause cancels any that have not yet run.
 */
package com.solrivan.vijaylauncher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trendyol.bubblescrollbarlib.BubbleScrollBar;
import com.trendyol.bubblescrollbarlib.BubbleTextProvider;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShowApps extends AppCompatActivity implements itemclick {
PackageManager packageManager;
RecyclerView recyclerView;
public adapter apps_modelAdapter;
/**
 * apps_models is indexed by position in the adapter, the scroll bubble and both click handlers;
 * loadedApps is the list loadApps builds and then assigns to it, so afterwards both names refer to
 * one list.
 */
public List<apps_model> apps_models,loadedApps;
BubbleScrollBar bubbleScrollBar;
 ImageView keyDown;
 //unity ads
    private String GameId="YOUR_UNITY_GAME_ID";
    /**
     * False asks Unity Ads for live ads, not test ads.
     */
    private Boolean
            TestMode=false;
    /**
     * The same placement id is used to load and to show, so an ad loaded under it is the one
     * checked by isReady.
     */
    private String interestialPlacement="interestials";
ConstraintLayout constraintLayout;
Handler handler=new Handler();//posts the ad callbacks, which onPause removes
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_apps);
        recyclerView=findViewById(R.id.app_list);
        // The list and the adapter are rebuilt only while null, so they are cleared here to make
        // every onCreate reload the apps and make a new adapter.
        apps_models=null;
        apps_modelAdapter=null ;
bubbleScrollBar=findViewById(R.id.bubbleScrollBar);//bubble style scroll bar
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));//4 column
bubbleScrollBar.attachToRecyclerView(recyclerView);//connecring bubble bar to recycleview
constraintLayout=findViewById(R.id.constrain);
    UnityAds.initialize(ShowApps.this,GameId,TestMode);
    UnityAds.setListener(new IUnityAdsListener(){
        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {

        }
    });//initalising unity ads




// This posts on its own Handler, not the field handler, so onPause does not cancel it; the
// layout's background must be an animation-list drawable or the cast throws ClassCastException.
new Handler().postDelayed(new Runnable() {
    @Override
    public void run() {
        final AnimationDrawable animationDrawable = (AnimationDrawable) constraintLayout.getBackground();//background animation list drawable
        // Durations are in milliseconds: each frame fades in over 2 s and out over 4 s.
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();
    }
},200);



keyDown=findViewById(R.id.key_down);
keyDown.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // NEW_TASK with CLEAR_TASK discards the current task so MainActivity becomes the root of a
        // fresh one; finish() then ends this screen, and the slide animations apply to that
        // switch.
        Intent i=new Intent(ShowApps.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    overridePendingTransition(R.anim.slidup,R.anim.slidedown);
}
});




bubbleScrollBar.setBubbleTextProvider(new BubbleTextProvider() {
    @Override
    public String provideBubbleText(int i) {
        return apps_models.get(i).label.subSequence(0,1).toString();//first letter of the label
    }
});
        Intent installed=new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        getPackageManager().queryIntentActivities(installed,0);//getting  installed apps
// The order matters because setupAdapter reads apps_models.size(), which is only a filled list
// after loadApps.
loadApps();//calling loadapps()
        setupAdapter();//calling adapter()
    }

    private void setupAdapter(){
try {
// The adapter is made once, and only when at least one app was found; with an empty list the grid
// stays without an adapter.
if (apps_modelAdapter == null && apps_models.size()!=0) {
recyclerView.setAdapter(apps_modelAdapter = new adapter(apps_models, ShowApps.this));
apps_modelAdapter.notifyDataSetChanged();
}}catch (Exception e){
    Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
}
    }
    private void loadApps(){
packageManager = getPackageManager() ;
        try {

// The list is built only while null, which onCreate ensures.
if(apps_models == null ){
// The empty list is set before loading, so if a later step throws, apps_models stays empty and
// setupAdapter creates no adapter.
apps_models = new ArrayList<>();
Intent i = new Intent(Intent.ACTION_MAIN,null) ;
i.addCategory(Intent.CATEGORY_LAUNCHER) ;
loadedApps= new ArrayList<>();
List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(i,0);
for(ResolveInfo ri:availableActivities){
apps_model apps = new apps_model();
apps.label = ri.loadLabel(packageManager);
// name holds the package name, not the activity class; onclick and longClick build their intents
// from it.
apps.name = ri.activityInfo.packageName ;
apps.icon = ri.activityInfo.loadIcon(packageManager);
loadedApps.add(apps);
}
// Only the first character is compared, with String.compareTo, so capitals come first ("Zoom"
// before "alarm") and labels sharing a letter keep query order because Collections.sort is stable.
Collections.sort(loadedApps, new Comparator<apps_model>() {
    @Override
    public int compare(apps_model app1, apps_model app2) {
        return  app1.label.subSequence(0,1).toString()       //sorting app by name
                .compareTo( app2.label.subSequence(0,1).toString());
    }
});
apps_models =loadedApps;
}
        }catch (Exception e){
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onclick(int position) {
        // The position indexes apps_models in the same order the adapter shows, and the package's
        // default launch intent is started.
        startActivity(getPackageManager().getLaunchIntentForPackage(apps_models.get(position).name.toString()));//starting selected package
    }

    @Override
    public void longClick(int position) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI tells the details screen which app to show.
            intent.setData(Uri.parse("package:" + apps_models.get(position).name.toString()));
            startActivity(intent);
        }catch (ActivityNotFoundException e){
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();   //InterstialDisplay
        // When the SDK is ready, the ad loads now and the show is tried after 1000*60 = 60000 ms.
        if (UnityAds.isInitialized())
        {
            UnityAds.load(interestialPlacement);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    displayInterestial();
                }
            }, 1000 * 60);
        }
        else {
            // Otherwise loading waits 6 s and the show waits 60 s more, 66 s in all. Each onResume
            // posts new callbacks, and onPause removes those not yet run.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(interestialPlacement);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            displayInterestial();

                        }
                    },1000*60);
                }
            },6*1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending runnable on this handler, both the delayed load and
        // the delayed show.
        handler.removeCallbacksAndMessages(null);
    }

    private void  displayInterestial(){
        // If no ad is ready for the placement, nothing is shown, and the next try comes only from
        // a later onResume.
        if(UnityAds.isReady(interestialPlacement)) {
            UnityAds.show(this, interestialPlacement);
        }
    }


}
