/*
 * Shows one pet's profile. onCreate inflates the layout, binds the views, sizes the top bar and
 * the photo banner, and then asks a PetDetailPresenter to load the pet whose id came in the
 * launching intent's "petId" extra. The result comes back through the PetDetail callback loadPet.
 * loadPet fills every row from the returned bean: it turns numeric codes for type, sex and body
 * size into display text, works out an age from the birthday, and passes the comma-separated photo
 * list to the banner.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.second;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.base.BaseActivity;
import com.android.petbnb.petbnbforseller.bean.GetPetResult;
import com.android.petbnb.petbnbforseller.presenter.PetDetailPresenter;
import com.android.petbnb.petbnbforseller.utils.HomeBannerImageLoader;
import com.android.petbnb.petbnbforseller.utils.PetsBreedUtils;
import com.android.petbnb.petbnbforseller.view.orderlist.second.v.PetDetail;
import com.android.petbnb.petbnbforseller.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 宠物详情页
 */
public class PetDetailActivity extends BaseActivity implements PetDetail {

    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.pets_detail_introduce)
    TextView petsDetailIntroduce;
    @BindView(R.id.pets_detail_introduce_view)
    RelativeLayout petsDetailIntroduceView;
    @BindView(R.id.pets_detail_type_text)
    TextView petsDetailTypeText;
    @BindView(R.id.pets_detail_type)
    RelativeLayout petsDetailType;
    @BindView(R.id.pets_detail_sex_text)
    TextView petsDetailSexText;
    @BindView(R.id.pets_detail_sex)
    RelativeLayout petsDetailSex;
    @BindView(R.id.pets_detail_age_text)
    TextView petsDetailAgeText;
    @BindView(R.id.pets_detail_age)
    RelativeLayout petsDetailAge;
    @BindView(R.id.pets_detail_size_text)
    TextView petsDetailSizeText;
    @BindView(R.id.pets_detail_size)
    RelativeLayout petsDetailSize;
    @BindView(R.id.pets_detail_weight)
    TextView petsDetailWeight;
    @BindView(R.id.pets_detail_jueyu_status_text)
    TextView petsDetailJueyuStatusText;
    @BindView(R.id.pets_detail_jueyu_status)
    RelativeLayout petsDetailJueyuStatus;
    @BindView(R.id.pets_detail_quchong_status_text)
    TextView petsDetailQuchongStatusText;
    @BindView(R.id.pets_detail_quchong_status)
    RelativeLayout petsDetailQuchongStatus;
    @BindView(R.id.pets_detail_yimiaozhushe_text)
    TextView petsDetailYimiaozhusheText;
    @BindView(R.id.pets_detail_yimiaozhushe)
    RelativeLayout petsDetailYimiaozhushe;
    @BindView(R.id.detail_observablescrollview)
    ObservableScrollView detailObservablescrollview;
    @BindView(R.id.detail_topbar_usernick)
    TextView detailTopbarUsernick;
    @BindView(R.id.detail_topbar)
    RelativeLayout detailTopbar;
    /**
     * Created with the activity object, before onCreate binds any views; it gets this activity as
     * the PetDetail view it reports to.
     */
    PetDetailPresenter presenter=new PetDetailPresenter(this);
    /**
     * Read from the launching intent in initData; it is null if the intent carries no "petId"
     * extra.
     */
    private String petId;
    @BindView(R.id.detail_topbar_back)
    RelativeLayout detailTopbarBack;
    /**
     * Set to the banner's measured height minus 300 px by the layout listener in initView.
     */
    private int nameHeight;
    @BindView(R.id.detail_viewpager)
    Banner detailViewpager;
    @BindView(R.id.textView2)
    TextView textView2;

    /**
     * Order matters: views must be bound before initView resizes them, and before initData starts
     * a load whose result is written into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        if (detailTopbar != null) {
            int statusBarHeight = 0;
            // Looks up the platform's status bar height resource by name; if it is not found the
            // id is 0, and the top bar keeps its layout height.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                // The top bar becomes the status bar height plus 38 dp; for example, a 63 px
                // status bar at density 3 gives about 63 + 114 = 177 px.
                int px = statusBarHeight + DensityUtil.dp2px(38);

                ViewGroup.LayoutParams layoutParams = detailTopbar.getLayoutParams();
                layoutParams.height = px;
                detailTopbar.setLayoutParams(layoutParams);

            }

        }

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // The banner height follows the screen width at a fixed ratio of 1.242; for example, a
        // 1080 px wide display gives 1080 / 1.242 ≈ 869.6, truncated to 869 px.
        int bannerHeight = (int) (wm.getDefaultDisplay().getWidth() / 1.242);

        // Full width with the computed height; LinearLayout params are used, which fits a
        // LinearLayout parent.
        detailViewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight));
        // The listener is never removed, so it runs on every layout pass and nameHeight follows
        // the banner's latest height.
        detailViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获得ViewPager高度
                if (detailViewpager == null) {
                   return;
                }
                int height = detailViewpager.getHeight();

                // For example, a measured height of 869 px stores 569.
                nameHeight = height - 300;
            }
        });

        detailTopbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        petId = getIntent().getStringExtra("petId");

        // Nothing comes back from this call; the screen is filled only when the presenter calls
        // loadPet.
        presenter.loadPetDetail(petId);

    }



    @Override
    public void showErrToast(String msg) {

    }

    /**
     * Fills the whole screen from one bean; a code that matches no known value leaves its row
     * empty or unchanged rather than failing.
     */
    @Override
    public void loadPet(GetPetResult.DataBean.PetBean petBean) {
        String photos = petBean.getPhotos();
        loadViewPager(photos);
        String introduction = petBean.getIntroduction();
        // A null or empty introduction hides the whole row; the placeholder is still set on the
        // hidden TextView.
        if (TextUtils.isEmpty(introduction)) {
            petsDetailIntroduceView.setVisibility(View.GONE);
            petsDetailIntroduce.setText("暂无简介");
        } else {
            petsDetailIntroduceView.setVisibility(View.VISIBLE);

            // trim drops surrounding whitespace; adding the empty string does not change the text.
            petsDetailIntroduce.setText(introduction.trim() + "");
        }

        String petType = "";
        int breed = petBean.getBreed();
        int petsType = petBean.getType();
        // Type 1 uses cat breed names and hides the size row, and type 0 uses dog breed names and
        // shows it; any other type leaves the breed text empty and the size row as laid out.
        if (petsType == 1) {
             petType = PetsBreedUtils.getCatString(breed);
            petsDetailSize.setVisibility(View.GONE);
        } else if (petsType == 0) {
             petType = PetsBreedUtils.getDogString(breed);
            petsDetailSize.setVisibility(View.VISIBLE);
        }
        petsDetailTypeText.setText("" + petType);
        int sex = petBean.getSex();
        // Sex 0 and 1 get the two fixed labels; any other value leaves the TextView's existing
        // text in place.
        if (sex == 0) {
            petsDetailSexText.setText("男");
        } else if (sex == 1) {
            petsDetailSexText.setText("女");
        }
        String age = getAge(petBean.getBirthday());
        petsDetailAgeText.setText("" + age);
        int bodyType = petBean.getBodyType();
        String size = "";
        // Body types 0, 1 and 2 map to the small, medium and large labels; any other value gives
        // an empty string.
        if (bodyType == 0) {
            size = "小型";
        } else if (bodyType == 1) {
            size = "中型";
        } else if (bodyType == 2) {
            size = "大型";
        }
        petsDetailSizeText.setText(size);
        Object weight = petBean.getWeight();
        // weight is an Object printed through its toString with a " kg" suffix, so 4.5 shows as
        // "4.5 kg"; null shows the not-filled placeholder.
        if (weight == null) {
            petsDetailWeight.setText("未填写");
        } else {
            petsDetailWeight.setText(weight + " kg");
        }
        if (petBean.isBirthControl()) {
            petsDetailJueyuStatusText.setText("已绝育");
        } else {
            petsDetailJueyuStatusText.setText("未绝育");
        }
        if (petBean.isInsectRepel()) {
            petsDetailQuchongStatusText.setText("已驱虫");

        } else {
            petsDetailQuchongStatusText.setText("未驱虫");

        }
        // Builds the vaccine text: both flags give the two names joined by the enumeration comma,
        // one flag gives that name alone, and neither gives the not-immunised label.
        StringBuffer tag = new StringBuffer("");
        if (petBean.isDHPP()) {
            tag.append("联苗");
        }
        if (petBean.isRabiesVaccine() && petBean.isDHPP()) {

            tag.append("、");
        }
        if (petBean.isRabiesVaccine()) {
            tag.append("狂犬疫苗");
        }
        if (TextUtils.isEmpty(tag)) {
            tag.append("未免疫");
        }

        petsDetailYimiaozhusheText.setText(tag);

        detailTopbarUsernick.setText(petBean.getName() + "");
    }

    /**
     * Takes the year and month from the first two dash-separated parts of the birthday and ignores
     * any day part; non-numeric parts make parseInt throw NumberFormatException.
     */
    public String getAge(String birthday) {
        String birYear = birthday.split("-")[0];
        String birMon = birthday.split("-")[1];
        int bir = Integer.parseInt(birYear);
        int birM = Integer.parseInt(birMon);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int mon = cal.get(Calendar.MONTH) + 1;
        // A birth month later than the current month means this year's birthday has not come yet,
        // so one year is borrowed as 12 months. For example, born in month 5 of year Y and checked
        // in month 3 of Y+2 gives y = 1 and m = 3 + 12 - 5 = 10, shown as 1 year 10 months.
        if (birM > mon) {
            int y = year - bir - 1;
            int m = mon + 12 - birM;
            // A zero part is dropped: only months are shown when y is 0, only years when m is 0,
            // and both otherwise.
            if (y == 0 && m!=0) {
                return m + "个月";
            }else if (y != 0&&m==0) {
                return y + "年";
            }else {
                return y + "年" + m + "个月";
            }
        } else {
            // In or after the birth month, years and months subtract directly; for example, month
            // 3 of Y to month 8 of Y+1 gives 1 year 5 months. The birth month of the current year
            // gives y = 0 and m = 0, which reaches the last branch.
            int y = year - bir;
            int m = mon - birM;
            if (y == 0 && m!=0) {
                return m + "个月";
            }else if (y != 0&&m==0) {
                return y + "年";
            }else {
                return y + "年" + m + "个月";
            }

        }

    }


    /**
     * Each comma-separated part of photos becomes one banner page, so "a.jpg,b.jpg" gives two
     * pages, and an empty string gives one page with an empty path.
     */
    private void loadViewPager(String photos) {
        List list = Arrays.asList(photos.split(","));
        detailViewpager.setImageLoader(new HomeBannerImageLoader(this));
        detailViewpager.setImages(list);
        detailViewpager.isAutoPlay(false);// 禁止自动轮播
        detailViewpager.start();

    }
}
