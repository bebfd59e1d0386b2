/*
 * Shows an upgrade prompt with a title, a message, an upgrade button and a close button, and
 * reports choices to an OnEventListener. newInstance puts the texts and the mandatory flag in the
 * arguments, onCreate reads them back, and convertView binds them and wires the buttons. The two
 * button setters use the view captured in convertView, so they work only after it has run.
 */
package com.soltanor.android.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.soltanor.android.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;

public class UpgradeDialog extends NiceDialog {

  private OnEventListener onEventListener;
  private String title;
  private String content;
  private boolean isMust;
  private Button btnUpgradeNow;

  /**
   * Touches outside the dialog do not cancel it.
   */
  public UpgradeDialog() {
      setOutCancel(false);
  }

  public static UpgradeDialog newInstance(String title, String content, boolean isMust, OnEventListener onEventListener) {
      Bundle args = new Bundle();
      args.putString("title", title);
      args.putString("content", content);
      args.putBoolean("isMust", isMust);
      UpgradeDialog fragment = new UpgradeDialog();
      fragment.setArguments(args);
      // The listener is held only in the field, not in the arguments, so an instance rebuilt from
      // its arguments has no listener and its buttons simply dismiss.
      fragment.setOnEventListener(onEventListener);
      return fragment;
  }

  @Override
  public int intLayoutId() {
      return R.layout.dialog_upgrade_layout;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = getArguments();
      // Without arguments the fields keep their defaults: null texts and a non-mandatory dialog.
      if (arguments == null) {
          return;
      }

      this.title = arguments.getString("title");
      this.content = arguments.getString("content");
      this.isMust = arguments.getBoolean("isMust");
  }

  @Override
  public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
      holder.setText(R.id.tv_dialog_title, title);
      holder.setText(R.id.tv_dialog_content, content);
      btnUpgradeNow = holder.getView(R.id.btn_dialog_positive);
      // With a listener attached, a tap leaves the dialog open and the listener decides whether to
      // dismiss it; only without a listener does the tap close it directly.
      holder.setOnClickListener(R.id.btn_dialog_positive, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (onEventListener != null) {
                  onEventListener.onButtonClick(dialog, true);
              } else {
                  dialog.dismiss();
              }
          }
      });

      holder.setOnClickListener(R.id.btn_dialog_close, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (onEventListener != null) {
                  onEventListener.onButtonClick(dialog, false);
              } else {
                  dialog.dismiss();
              }
          }
      });

      if (isMust) {
          // INVISIBLE rather than GONE keeps the close button's space in the layout.
          holder.getView(R.id.btn_dialog_close).setVisibility(View.INVISIBLE);
          if (getDialog() != null) {
              // A mandatory upgrade can only be left by pressing back twice in quick succession
              getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> {
                  if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                      if (isCloseSecondPress(System.currentTimeMillis())) {
                          if (onEventListener != null) {
                              onEventListener.onForceExit();
                          }
                      }
                      // Every back key-down is consumed, so the default back handling never runs
                      // for a mandatory dialog.
                      return true;
                  }

                  return false;
              });
          }
      } else {
          holder.getView(R.id.btn_dialog_close).setVisibility(View.VISIBLE);
      }
  }

  public void setUpgradeBtnText(String upgradeBtnText) {
      btnUpgradeNow.setText(upgradeBtnText);
  }

  public void setUpgradeBtnEnable(boolean enable) {
      btnUpgradeNow.setEnabled(enable);
  }

  private void setOnEventListener(OnEventListener onEventListener) {
      this.onEventListener = onEventListener;
  }

  private long firstPressBackTime = 0L;

  /**
   * Returns true when this press is at most 2000 ms after the previous one, and updates the stamp
   * on every call. Example: from the initial stamp 0, a first press at time T gives a gap of T,
   * far above 2000, so false; a press 1500 ms later gives true.
   */
  private boolean isCloseSecondPress(long clickTime) {
      long close = clickTime - firstPressBackTime;

      firstPressBackTime = clickTime;
      return (close <= (2 * 1000));
  }

  @Override
  public void dismiss() {
      try {
          // An exception from the superclass dismiss is printed and swallowed, not propagated.
          super.dismiss();
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  /**
   * isPositive is true for the upgrade button and false for the close button.
   */
  public interface OnEventListener {
      void onButtonClick(BaseNiceDialog dialog, boolean isPositive);
      void onForceExit();
  }
}
