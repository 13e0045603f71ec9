/*
 * Base activity that runs a fixed startup sequence in onCreate: restore saved state, set the
 * layout, bind views, set the preferences, add the first fragment, then call onViewReady.
 * Subclasses override onLayoutSet, initialFragment and onViewReady, and use switchFragment to swap
 * fragments into fragmentFrame. The three @State fields outlive recreation through Icepick: they
 * are restored first in onCreate and saved in onSaveInstanceState. Intent extras under fixed keys
 * carry the activity and fragment tags and their bundles.
 */
package com.cyvizo.impact_weather.util.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.Data;

import icepick.Icepick;
import icepick.State;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressLint("Registered")
public class  BaseActivity  extends AppCompatActivity {

    // Parent frame layout unless override to other fragmet layout.
    @State int fragmentFrame = R.id.content_frame;

    //Set to true to allow back button to go previous activity.
    @State boolean hasBackButton = false;

    @State String fragmentName;

    private Context context;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // State is restored before setContentView and the hooks run, so subclasses already see the
        // saved fragmentFrame and hasBackButton.
        Icepick.restoreInstanceState(this, savedInstanceState);

        // onLayoutSet runs here, before context is assigned, so an override cannot rely on
        // getContext.
        setContentView(onLayoutSet());

        // Views must be bind to access resources.
        bindView();

        context = this;

        // Preferences are set before initialFragment and onViewReady, so subclasses can read them
        // there. A recreated activity gets its fragments back from the saved state.
        Data.setSharedPreferences(context);

        if (savedInstanceState == null)
            initialFragment(getActivityTag(), getFragmentTag());

        onViewReady();
    }

    /**
     * Home closes the activity only after showToolbarBackButton(true) has set hasBackButton.
     * Otherwise the event goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(hasBackButton)
        {
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Icepick.saveInstanceState(this, bundle);
        super.onSaveInstanceState(bundle);
    }


    @Override
    public void onBackPressed() {

        // With a count of 0 or 1 the activity finishes instead of popping, so the last back-stack
        // fragment is never popped away to leave an empty frame.
        int count = getSupportFragmentManager().getBackStackEntryCount();

        if(count<=1){
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // unbinder is set by bindView in onCreate, so this relies on onCreate having reached that
        // call.
        unbindView();
        super.onDestroy();
    }

    public int onLayoutSet(){
        return R.layout.activity_template;
    }

    public void onViewReady(){}

    /**
     * Needs an action bar. The flag set here is what onOptionsItemSelected checks, and it is saved
     * with the state.
     */
    public void showToolbarBackButton(boolean value){
        getSupportActionBar().setDisplayHomeAsUpEnabled(value);
        hasBackButton = value;
    }

    /**
     * Empty hook, called from onCreate only on a fresh start, with the values from getActivityTag
     * and getFragmentTag.
     */
    public void initialFragment(String activityName, String fragmentName){

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void bindView(){
        //bind activity view
        unbinder = ButterKnife.bind(this);
    }

    private void unbindView(){
        //unbind activity view
        unbinder.unbind();
    }

    //get the current activity.
    public Context getContext(){
        // Set in onCreate, so this is null before that point.
        return context;
    }

    /**
     * Affects only later switchFragment calls, and the value is saved with the state.
     */
    public void setFragmentFrame(int frame){
        fragmentFrame = frame;
    }

    public void switchFragment(Fragment fragment){
        switchFragment(fragment, true, 0);
    }

    public void switchFragment(Fragment fragment, int animation){
        switchFragment(fragment, true, animation);
    }

    public void switchFragment(Fragment fragment, boolean backstack){
        switchFragment(fragment, backstack, 0);
    }

    /**
     * Replaces whatever fragment occupies fragmentFrame. An animation of 0 means no transition;
     * any other value is used as the enter animation, with no exit animation. With backstack true
     * the entry adds to the count that onBackPressed checks.
     */
    public void switchFragment(Fragment fragment, boolean backstack, int animation){
        FragmentTransaction fragTransaction;
        fragTransaction = getSupportFragmentManager().beginTransaction();
        fragTransaction.replace(fragmentFrame, fragment);
        if(animation==0) {
            fragTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        }else{
            fragTransaction.setCustomAnimations(animation, 0); //0 is for anim2
        }

        if(backstack)
            fragTransaction.addToBackStack(null);

        // commit schedules the transaction rather than running it at once. Calling it after the
        // state has been saved throws IllegalStateException.
        fragTransaction.commit();
    }

    /**
     * Returns "" when there are no extras or no "activity_tag" key.
     */
    public String getActivityTag(){
        String term = "";
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null)
            term = bundle.getString("activity_tag","");
        return term;
    }

    public String getFragmentTag(){
        String term = "";
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null)
            term = bundle.getString("fragment_name","");
        return term;
    }

    /**
     * With no extras this returns an empty Bundle. With extras that lack "activity_bundle" it
     * returns null, so callers must handle both cases.
     */
    public Bundle getActivityBundle(){
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null)
            return bundle.getBundle("activity_bundle");
        else
            return new Bundle();
    }

    public Bundle getFragmentBundle(){
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null)
            return bundle.getBundle("fragment_bundle");
        else
            return new Bundle();
    }

    /**
     * Returns true for an empty array. Any single denied entry makes it false, for example
     * {GRANTED, DENIED}.
     */
    public boolean isAllPermissionResultGranted(int [] grantResults){
        for (int i=0;i<grantResults.length;i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
