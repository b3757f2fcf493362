/*
 * Shows the seller's account screen. It has the avatar, the nickname and a blurred copy of the
 * avatar as the header background, plus rows for income, contacting customer service, more info
 * and logout. onCreateView inflates and binds the views and starts both avatar loads.
 * onLazyInitView then sets the nickname, shows or hides the income row by the stored role and
 * attaches the click handlers. onClick routes by view id either to the income or more screens or
 * to one shared confirm dialog. Logout clears the stored user data and replaces the host activity
 * with the login screen.
 */
package com.android.petbnb.petbnbforseller.view.manager.first;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.utils.FastBlurUtil;
import com.android.petbnb.petbnbforseller.utils.GlideApp;
import com.android.petbnb.petbnbforseller.utils.OvalImageView;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.view.base.BaseMainFragment;
import com.android.petbnb.petbnbforseller.view.login.LoginActivity;
import com.android.petbnb.petbnbforseller.view.manager.second.IncomeActivity;
import com.android.petbnb.petbnbforseller.view.manager.second.MoreActivity;
import com.android.petbnb.petbnbforseller.widget.dialog.RxDialogSureCancel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class ManagerFragment extends BaseMainFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.manager_userimf_bg)
    ImageView managerUserimfBg;
    @BindView(R.id.manager_avatar)
    OvalImageView managerAvatar;
    @BindView(R.id.manager_nickname)
    TextView managerNickname;
    @BindView(R.id.manager_entersetting)
    RelativeLayout managerEntersetting;
    @BindView(R.id.manager_income)
    RelativeLayout managerIncome;
    @BindView(R.id.manager_contact_petbnb)
    RelativeLayout managerContactPetbnb;
    @BindView(R.id.manager_more)
    RelativeLayout managerMore;
    @BindView(R.id.manager_logout)
    RelativeLayout managerLogout;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ManagerFragment() {
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ManagerFragment newInstance() {

        Bundle args = new Bundle();

        ManagerFragment fragment = new ManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        // Binding must come before initView, because initView writes into managerAvatar and
        // managerUserimfBg.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    private void initData() {
        // Role 0 hides the income row and role 1 shows it; any other value leaves the visibility
        // the layout gave it.
        int role = Sputils.getRole();
        if (role == 0){
            managerIncome.setVisibility(View.GONE);
        }else if (role == 1){
            managerIncome.setVisibility(View.VISIBLE);
        }
        managerNickname.setText(Sputils.getUserName());
        // managerEntersetting gets no listener here, so onClick has no branch for it.
        managerIncome.setOnClickListener(this);
        managerContactPetbnb.setOnClickListener(this);
        managerMore.setOnClickListener(this);
        managerLogout.setOnClickListener(this);
    }

    private void initView() {
        // Loads the stored avatar twice: here circle-cropped into managerAvatar, and below as a
        // raw bitmap for the background.
        GlideApp.with(this)
                .load(Sputils.getAvatar())
                .circleCrop()
                .into(managerAvatar);
        managerAvatar.setStrokeWidth(3);
        String avatar = Sputils.getAvatar();
        // downscaled, blurred avatar as the header background
        Glide.with(this).asBitmap().load(avatar).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Each side is divided by 5 with integer division, so 1000x800 becomes 200x160 and
                // the blur handles 1/25 of the pixels.
                Bitmap bitmap = Bitmap.createScaledBitmap(resource, resource.getWidth() / 5, resource.getHeight() / 5, false);
                Bitmap blur = FastBlurUtil.doBlur(bitmap, 8, true);
                managerUserimfBg.setImageBitmap(blur);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs, but the four ids differ, so at most one branch runs per
        // click.
        if (view.getId() == R.id.manager_income) {
            Intent intent = new Intent(_mActivity, IncomeActivity.class);
            startActivity(intent);
        }
        if (view.getId() == R.id.manager_contact_petbnb) {
            showContactPetbnbDialog();
        }
        if (view.getId() == R.id.manager_more) {
            Intent intent = new Intent(_mActivity, MoreActivity.class);
            startActivity(intent);
        }
        if (view.getId() == R.id.manager_logout) {
            showLogoutDialog();
        }
    }

    /**
     * Creates the one dialog on first use, then rewrites its title, text and both button listeners
     * each time. showContactPetbnbDialog configures the same instance with other content.
     */
    private void showLogoutDialog() {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(getContext());
        }
        rxDialogSureCancel.getTvTitle().setText("退出");
        rxDialogSureCancel.getTvContent().setGravity(Gravity.CENTER_HORIZONTAL);
        rxDialogSureCancel.getTvContent().setText("是否退出登陆?");
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.dismiss();
                // The dialog is dismissed before doLogout finishes the host activity.
                doLogout();
            }
        });
        rxDialogSureCancel.show();
    }

    private void doLogout() {
        // Clears the login flag, avatar, id, name and token, and resets role to 0, the value
        // initData treats as hiding the income row.
        Sputils.setIsLogin(false);
        Sputils.setUserAvatar(null);
        Sputils.setUserId(null);
        Sputils.setUserName(null);
        Sputils.setUserToken(null);
        Sputils.setRole(0);
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        startActivity(intent);
        // Finishing the host removes this screen, so pressing back on the login screen does not
        // return here.
        _mActivity.finish();
    }


    /**
     * Shared by the logout and contact dialogs and created lazily with getContext().
     */
    private RxDialogSureCancel rxDialogSureCancel;

    private void showContactPetbnbDialog() {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(getContext());
        }
        rxDialogSureCancel.getTvTitle().setText("联系客服");
        rxDialogSureCancel.getTvContent().setGravity(Gravity.CENTER_HORIZONTAL);
        rxDialogSureCancel.getTvContent().setText("是否拨打电话联系示例公司,服务时间为:\n09:30-18:30");
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.dismiss();

            }
        });
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        rxDialogSureCancel.show();
    }
}
