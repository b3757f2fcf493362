/*
 * Checks the phone and password the user entered and passes them to LoginPresenter. When the
 * presenter calls loginSucess, it opens MainActivity and finishes itself, so Back does not return
 * to the login screen.
 */
package com.android.petbnb.petbnbforseller.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.base.BaseActivity;
import com.android.petbnb.petbnbforseller.presenter.LoginPresenter;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.login.v.Login;
import com.android.petbnb.petbnbforseller.widget.RxToast;

/**
 * Phone number and password login; on success it opens MainActivity and closes itself.
 */
public class LoginActivity extends BaseActivity implements Login, View.OnClickListener {
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_submit)
    Button loginSubmit;
    LoginPresenter presenter = new LoginPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_submit) {
            // The phone is trimmed but the password is not, so spaces in a password are sent as
            // typed; a phone made only of spaces counts as empty.
            String phone = loginPhone.getText().toString().trim();
            String password = loginPassword.getText().toString();
            // Each empty field returns early with a toast; no request is made until both fields
            // are filled.
            if (TextUtils.isEmpty(phone)) {
                showErrToast("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showErrToast("请输入密码");
                return;
            }
            presenter.doLogin(phone, password);
        }
    }

    @Override
    public void showErrToast(String msg) {
        RxToast.error(App.getAppContext(), msg).show();
    }

    @Override
    public void loginSucess() {
        // Called only after a successful login; finishing here takes the login screen off the back
        // stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
