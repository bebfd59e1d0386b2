/*
 * Declares the binding for the fragment_pixel_map layout: it keeps a final, typed reference to
 * many of the layout's views, one bindable ViewData variable, and static factories that build the
 * binding by inflating the layout or by binding an existing view. A concrete subclass locates the
 * views, passes them to the constructor and implements setViewData; callers then reach views
 * through the public fields and the variable through getViewData. The factories without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call into ViewDataBinding with this layout's resource id.
 */
package com.soltanor.android.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.pelletra.marquee_text_view.MarqueeTextView;
import com.soltanor.android.navigation.R;
import com.soltanor.lib.base.utils.CustomTextSwitcher;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.velvelin.pixelmap.views.MiniPixelMapLayout;

import ovh.plrapps.mapview.MapView;

public abstract class FragmentPixelMapBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdMapModel;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View centerPoint;

  @NonNull
  public final RelativeLayout clMap;

  @NonNull
  public final CardView cvCurrRoadName;

  @NonNull
  public final LinearLayout deviceInfo;

  @NonNull
  public final ImageView imgDemandTime;

  @NonNull
  public final ImageView imgLoudspeaker;

  @NonNull
  public final ImageView imgTitleVehicleIcon;

  @NonNull
  public final ImageView ivInteractDirection;

  @NonNull
  public final ImageView ivLocationMode;

  @NonNull
  public final ImageView ivMapMode;

  @NonNull
  public final ImageView ivTurn;

  @NonNull
  public final LinearLayout llInteractContainer;

  @NonNull
  public final LinearLayout llPortraitDis;

  @NonNull
  public final RelativeLayout llTaskMsg;

  @NonNull
  public final RelativeLayout locationIcon;

  /**
   * map is a MapView from the ovh.plrapps.mapview library; this binding only holds the reference
   * and leaves its setup to callers.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final CardView miniMap;

  @NonNull
  public final MiniPixelMapLayout miniPixelMapLayout;

  @NonNull
  public final Button resetLocation;

  @NonNull
  public final RelativeLayout rlNavigationPanel;

  @NonNull
  public final RelativeLayout rlPortraitFlag;

  @NonNull
  public final RelativeLayout rlVoiceContainer;

  @NonNull
  public final RelativeLayout ryMap;

  @NonNull
  public final RelativeLayout ryPortraitSurplusDistance;

  @NonNull
  public final RelativeLayout rySpeedArea;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final LinearLayout serverPhoneNumber;

  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final CardView toUnfoldMinoMap;

  @NonNull
  public final TextView tvCircleRate;

  /**
   * Unlike its tv neighbours, this is typed as CustomTextSwitcher, and tvHint as MarqueeTextView;
   * callers must use those classes' API.
   */
  @NonNull
  public final CustomTextSwitcher tvDownUpTextSwitcher;

  @NonNull
  public final TextView tvFrontRoadName;

  @NonNull
  public final MarqueeTextView tvHint;

  @NonNull
  public final TextView tvInteractText;

  @NonNull
  public final TextView tvMandateHint;

  @NonNull
  public final TextView tvOffServer;

  @NonNull
  public final TextView tvPortraitSurplusDistance;

  @NonNull
  public final TextView tvPromptTips;

  @NonNull
  public final TextView tvRoadName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTaskEndTime;

  @NonNull
  public final TextView tvTitlePortraitSurplusDistance;

  @NonNull
  public final TextView tvVehicleNo;

  /**
   * The only bindable variable here; getViewData returns it, and the subclass's setViewData is
   * what writes it.
   */
  @Bindable
  protected ViewData mViewData;

  /**
   * Arguments are positional: the subclass must pass the views in exactly this order, and swapping
   * two of the same type, such as two TextViews, would compile but wire each field to the wrong
   * view.
   */
  protected FragmentPixelMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdMapModel, View centerPoint, RelativeLayout clMap, CardView cvCurrRoadName,
      LinearLayout deviceInfo, ImageView imgDemandTime, ImageView imgLoudspeaker,
      ImageView imgTitleVehicleIcon, ImageView ivInteractDirection, ImageView ivLocationMode,
      ImageView ivMapMode, ImageView ivTurn, LinearLayout llInteractContainer,
      LinearLayout llPortraitDis, RelativeLayout llTaskMsg, RelativeLayout locationIcon,
      MapView map, CardView miniMap, MiniPixelMapLayout miniPixelMapLayout, Button resetLocation,
      RelativeLayout rlNavigationPanel, RelativeLayout rlPortraitFlag,
      RelativeLayout rlVoiceContainer, RelativeLayout ryMap,
      RelativeLayout ryPortraitSurplusDistance, RelativeLayout rySpeedArea, RelativeLayout ryTitle,
      LinearLayout serverPhoneNumber, RelativeLayout tips, CardView toUnfoldMinoMap,
      TextView tvCircleRate, CustomTextSwitcher tvDownUpTextSwitcher, TextView tvFrontRoadName,
      MarqueeTextView tvHint, TextView tvInteractText, TextView tvMandateHint,
      TextView tvOffServer, TextView tvPortraitSurplusDistance, TextView tvPromptTips,
      TextView tvRoadName, TextView tvSpeed, TextView tvTaskEndTime,
      TextView tvTitlePortraitSurplusDistance, TextView tvVehicleNo) {
    // super records the component, root and observable field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdMapModel = cdMapModel;
    this.centerPoint = centerPoint;
    this.clMap = clMap;
    this.cvCurrRoadName = cvCurrRoadName;
    this.deviceInfo = deviceInfo;
    this.imgDemandTime = imgDemandTime;
    this.imgLoudspeaker = imgLoudspeaker;
    this.imgTitleVehicleIcon = imgTitleVehicleIcon;
    this.ivInteractDirection = ivInteractDirection;
    this.ivLocationMode = ivLocationMode;
    this.ivMapMode = ivMapMode;
    this.ivTurn = ivTurn;
    this.llInteractContainer = llInteractContainer;
    this.llPortraitDis = llPortraitDis;
    this.llTaskMsg = llTaskMsg;
    this.locationIcon = locationIcon;
    this.map = map;
    this.miniMap = miniMap;
    this.miniPixelMapLayout = miniPixelMapLayout;
    this.resetLocation = resetLocation;
    this.rlNavigationPanel = rlNavigationPanel;
    this.rlPortraitFlag = rlPortraitFlag;
    this.rlVoiceContainer = rlVoiceContainer;
    this.ryMap = ryMap;
    this.ryPortraitSurplusDistance = ryPortraitSurplusDistance;
    this.rySpeedArea = rySpeedArea;
    this.ryTitle = ryTitle;
    this.serverPhoneNumber = serverPhoneNumber;
    this.tips = tips;
    this.toUnfoldMinoMap = toUnfoldMinoMap;
    this.tvCircleRate = tvCircleRate;
    this.tvDownUpTextSwitcher = tvDownUpTextSwitcher;
    this.tvFrontRoadName = tvFrontRoadName;
    this.tvHint = tvHint;
    this.tvInteractText = tvInteractText;
    this.tvMandateHint = tvMandateHint;
    this.tvOffServer = tvOffServer;
    this.tvPortraitSurplusDistance = tvPortraitSurplusDistance;
    this.tvPromptTips = tvPromptTips;
    this.tvRoadName = tvRoadName;
    this.tvSpeed = tvSpeed;
    this.tvTaskEndTime = tvTaskEndTime;
    this.tvTitlePortraitSurplusDistance = tvTitlePortraitSurplusDistance;
    this.tvVehicleNo = tvVehicleNo;
  }

  /**
   * Implemented by the subclass, which must store the value in mViewData for getViewData to return
   * it.
   */
  public abstract void setViewData(@Nullable ViewData viewData);

  @Nullable
  public ViewData getViewData() {
    // Returns null until setViewData has been called with a value.
    return mViewData;
  }

  @NonNull
  public static FragmentPixelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPixelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pixel_map through ViewDataBinding; with a non-null root and attachToRoot
    // false, as is usual in a fragment's onCreateView, the root's layout params come from the
    // parent but the view is not added to it.
    return ViewDataBinding.<FragmentPixelMapBinding>inflateInternal(inflater, R.layout.fragment_pixel_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPixelMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPixelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // unattached.
    return ViewDataBinding.<FragmentPixelMapBinding>inflateInternal(inflater, R.layout.fragment_pixel_map, null, false, component);
  }

  @NonNull
  public static FragmentPixelMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPixelMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the mapper by this layout's id, so the view must carry the tag
    // "layout/fragment_pixel_map_0" or an IllegalArgumentException is thrown; a view with no tag
    // throws RuntimeException.
    return (FragmentPixelMapBinding)bind(component, view, R.layout.fragment_pixel_map);
  }
}
