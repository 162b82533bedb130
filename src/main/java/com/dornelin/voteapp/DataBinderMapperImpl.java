/*
 * Turns an inflated layout root into its typed binding. The root's string tag is looked up in TAGS
 * to get a layout id, and that id must equal the one the caller asked for. A switch on the id then
 * builds the matching BindingImpl. convertBrIdToString names the variable ids, and
 * collectDependencies adds the library's own mapper beside this one.
 */
package com.dornelin.voteapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornelin.voteapp.databinding.ActivityDashboardAllImagesBindingImpl;
import com.dornelin.voteapp.databinding.ActivityForgotPasswordBindingImpl;
import com.dornelin.voteapp.databinding.ActivityLoginBindingImpl;
import com.dornelin.voteapp.databinding.ActivityMainPageBindingImpl;
import com.dornelin.voteapp.databinding.ActivitySignupBindingImpl;
import com.dornelin.voteapp.databinding.AllImagesSingleItemBindingImpl;
import com.dornelin.voteapp.databinding.MainPageSingleItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by the data-binding compiler in a normal build: makes the binding of each layout from
 * its root, whose tag is "layout/" + the layout's name + "_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * LAYOUTS and TAGS are parallel: TAGS[i] names LAYOUTS[i], so both must keep the same order
     * and length. For example "layout/activity_login_0" sits at index 2 and maps to
     * R.layout.activity_login.
     */
    private static final int[] LAYOUTS = {R.layout.activity_dashboard_all_images,
            R.layout.activity_forgot_password, R.layout.activity_login, R.layout.activity_main_page,
            R.layout.activity_signup, R.layout.all_images_single_item, R.layout.main_page_single_item};
    private static final String[] TAGS = {"layout/activity_dashboard_all_images_0",
            "layout/activity_forgot_password_0", "layout/activity_login_0", "layout/activity_main_page_0",
            "layout/activity_signup_0", "layout/all_images_single_item_0", "layout/main_page_single_item_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read before anything is built, so a root that was never tagged fails here
        // with a RuntimeException.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must map back to exactly layoutId, so one layout's binding is never built over
        // another layout's views.
        if (getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_dashboard_all_images:
                return new ActivityDashboardAllImagesBindingImpl(component, view);
            case R.layout.activity_forgot_password:
                return new ActivityForgotPasswordBindingImpl(component, view);
            case R.layout.activity_login:
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_main_page:
                return new ActivityMainPageBindingImpl(component, view);
            case R.layout.activity_signup:
                return new ActivitySignupBindingImpl(component, view);
            case R.layout.all_images_single_item:
                return new AllImagesSingleItemBindingImpl(component, view);
            // Reached for main_page_single_item, the one listed layout without a case of its own.
            default:
                return new MainPageSingleItemBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear exact-match scan over seven entries; a null or unknown tag falls through to 0.
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 1 gives "item", 0 gives "_all", and any other id gives null.
        return localId == 1 ? "item" : localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
