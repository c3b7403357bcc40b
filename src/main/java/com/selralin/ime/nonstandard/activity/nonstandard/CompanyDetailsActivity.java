/*
 * Shows one enterprise's profile, whether the current user follows it, and its latest comment. The
 * enterprise comes from the static enterpriseInfo, which setEnterpriseInfo must fill before
 * launch. The follow state lives in the static concerned (-1 unknown, 0 followed, 1 not followed).
 * onDestroy resets both statics. onCreate fills the profile and requests the comment list, and
 * onResume asks the server for the follow state while it is still unknown. All network replies
 * arrive in getResult, which branches on the request URL.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.AnimationUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.view.ImeRatingBar;
import com.selralin.mapi.enumeration.enmuclass.CommentTypeMap;
import com.selralin.mgateway.enumeration.efeibiao.RelationType;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;
import com.selralin.mgateway.vo.efeibiao.comment.Comment;
import com.selralin.reconsitution.AccountInfoImgOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * ================================================
 * <p/>
 * 公司详情
 * <p/>
 * <p/>
 * ================================================
 */

@ContentView(R.layout.ime_nonstandard_activity_companydetails)
public class CompanyDetailsActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {


    /**
     * Static, so it is shared by every instance. showInfo, requestComment and the relation
     * requests all dereference it, so it must be set before the activity starts.
     */
    public static EnterpriseInfo enterpriseInfo;
    public static final String _ID = "memberId";
    /**
     * An intent carrying this action shows the page anonymously: the name is masked and the follow
     * button is hidden.
     */
    public static String ACTION_ANONYMOUS = "com.dalsalix.inquiry.anonymous";
    /**
     * -1 means unknown, 0 followed and 1 not followed. Because it is static, a value set through
     * setConcerned before launch survives into onCreate and skips the server query.
     */
    private static int concerned = -1;
    @ViewInject(R.id.company_name_en)
    private TextView enName;

    @ViewInject(R.id.company_img)
    private ImageView companyImg;

    @ViewInject(R.id.details_concern)
    ImageView concern;

    @ViewInject(R.id.ratingbar0)
    ImeRatingBar ratingBar0;
    @ViewInject(R.id.grade0)
    TextView grade0;
    @ViewInject(R.id.ratingbar1)
    ImeRatingBar ratingBar1;
    @ViewInject(R.id.grade1)
    TextView grade1;

    @ViewInject(R.id.enterpriseNature)
    TextView enterpriseNature;
    @ViewInject(R.id.employeeNum)
    TextView employeeNum;
    @ViewInject(R.id.factorySize)
    TextView factorySize;
    @ViewInject(R.id.annualProcurement)
    TextView annualProcurement;
    @ViewInject(R.id.foundTimeY)
    TextView foundTimeY;
    @ViewInject(R.id.industryType)
    TextView industryType;
    @ViewInject(R.id.hasIEPower)
    TextView hasIEPower;
    @ViewInject(R.id.qualification)
    TextView qualification;
    @ViewInject(R.id.evaluateCpName)
    TextView evaluateCpName;
    @ViewInject(R.id.evaluateCount)
    TextView evaluateCount;
    @ViewInject(R.id.evaluateScore)
    TextView evaluateScore;
    @ViewInject(R.id.evaluateRatingBar)
    ImeRatingBar evaluateRatingBar;
    @ViewInject(R.id.evaluateRatingBarOrange)
    ImeRatingBar evaluateRatingBarOrange;
    @ViewInject(R.id.evaluateContent)
    TextView evaluateContent;
    @ViewInject(R.id.evaluateInfo)
    TextView evaluateInfo;
    @ViewInject(R.id.evaluateItem)
    LinearLayout evaluateItem;
    @ViewInject(R.id.noEvaluateText)
    TextView noEvaluate;
    @ViewInject(R.id.chName)
    private TextView chName;
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.scrollview)
    ScrollView scrollView;


    @ViewInject(R.id.evaluateAll)
    TextView evaluateAll;

    /**
     * Read from the "ucenterId" extra. When it is null or equals the logged-in user's id, the
     * contact layout is hidden.
     */
    String ucenterID;

    private boolean isAnonymous = false;

    /**
     * Filled from the comment-list response; bindEvaluate shows its size and only its first
     * element.
     */
    List<Comment> comments = new ArrayList<>();

    @ViewInject(R.id.connect_layout)
    private View connectLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        if (getIntent().getAction() != null
                && getIntent().getAction().equals(ACTION_ANONYMOUS)) {
            isAnonymous = true;
        }
        // Runs before ucenterID is read because it depends only on enterpriseInfo, isAnonymous and
        // concerned.
        showInfo();
        ucenterID = getIntent().getStringExtra("ucenterId");

        // When ucenterID is non-null, this compares it against ImeCache.getResult(), so a cached
        // login result must exist at that point.
        if (ucenterID == null || ucenterID.equals(ImeCache.getResult().getUcenterId())) {
            connectLayout.setVisibility(View.GONE);
        } else {
            connectLayout.setVisibility(View.VISIBLE);
        }
        requestComment();
        AnimationUtils.startAnimation(this, ucenterID, enterpriseInfo.getEnterpriseName(),
                ImeColorStyle.getInstance().isBlueStyle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries only while the state is unknown, so a state already set by setConcerned or an
        // earlier reply is not fetched again.
        if (concerned == -1) {
            ifhasRelation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both statics so the next page opened starts with no stale enterprise, and with -1
        // forcing a fresh follow query.
        enterpriseInfo = null;
        concerned = -1;
    }

    public static void setEnterpriseInfo(EnterpriseInfo infos) {
        enterpriseInfo = infos;
    }

    public static void setConcerned(int cons) {
        concerned = cons;
    }

    private void showInfo() {
        // Reflects the follow state known at creation; getResult updates the selection when server
        // replies arrive.
        concern.setSelected(concerned == 0);
        // In anonymous mode the name is masked through InquiryHelper, the follow button is hidden
        // and no logo is loaded.
        if (isAnonymous) {
            chName.setText(InquiryHelper.getAnonymousName(enterpriseInfo.getEnterpriseName()));
            concern.setVisibility(View.GONE);
        } else {
            chName.setText(enterpriseInfo.getEnterpriseName());

            // The follow button appears only in the non-blue colour style.
            if (!ImeColorStyle.getInstance().isBlueStyle()) {
                concern.setVisibility(View.VISIBLE);
            } else {
                concern.setVisibility(View.GONE);
            }
            x.image().bind(companyImg, enterpriseInfo.getLogoImg(),
                    AccountInfoImgOptions.companyimageOptions);
        }
        // Adds the factory label to the right of the name only when hasTrFactory equals 1; a null
        // value counts as false.
        TextUtil.setDrawalbeRight(
                this,
                getResources().getDrawable(R.drawable.label_factory),
                chName,
                enterpriseInfo.getHasTrFactory() == null ? false : enterpriseInfo.getHasTrFactory() == 1);
        // Null parts concatenate as the text "null", which is stripped. For example, province
        // "Zhejiang" with a null city becomes "Zhejiang null" and then "Zhejiang ".
        enName.setText((enterpriseInfo.getProvince() + " " + enterpriseInfo.getCity()).replace("null", ""));
        enterpriseNature.setText(enterpriseInfo.getEnterpriseNature());

        setTextValue(enterpriseNature, enterpriseInfo.getEnterpriseNature(), "");
        setTextValue(employeeNum, enterpriseInfo.getEmployeeNum(), "人");
        setTextValue(factorySize, enterpriseInfo.getFactorySize(), "(平方米)");
        setTextValue(annualProcurement, enterpriseInfo.getAnnualProcurement(), "(万元)");
        // A missing or zero founding year shows the grey placeholder; a year such as 2005 goes
        // through setTextValue with its suffix.
        if (enterpriseInfo.getFoundTimeY() == null || enterpriseInfo.getFoundTimeY() == 0) {
            foundTimeY.setText("——");
            foundTimeY.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
        } else {
            setTextValue(foundTimeY, enterpriseInfo.getFoundTimeY() + "", "年");
        }
        setTextValue(industryType, enterpriseInfo.getIndustryType(), "");
        // Only the value 1 counts as having the power; null or any other value shows the negative
        // text.
        hasIEPower.setText((enterpriseInfo.getHasIEPower() != null && enterpriseInfo.getHasIEPower() == 1) ? "有" : "没有");
        setTextValue(qualification, enterpriseInfo.getRenzheng(), "");

        enterpriseInfo.getSuStartLevel();
        enterpriseInfo.getBuStartLevel();
        // With no buyer rating the bar is hidden and a no-rating text is shown. Otherwise the
        // bar's progress is the truncated integer, so 4.6 gives progress 4 and the text "4.6分".
        if (enterpriseInfo.getBuStartLevel() == null) {
            ratingBar0.setVisibility(View.GONE);
            grade0.setText("暂无评价");
        } else {
            float buLevel = enterpriseInfo.getBuStartLevel() == null ? 0 : enterpriseInfo.getBuStartLevel().floatValue();
            ratingBar0.setProgress((int) buLevel);
            grade0.setText(buLevel + "分");
        }
        // Same rule for the supplier rating on the second bar.
        if (enterpriseInfo.getSuStartLevel() == null) {
            ratingBar1.setVisibility(View.GONE);
            grade1.setText("暂无评价");
        } else {
            float suLevel = enterpriseInfo.getSuStartLevel() == null ? 0 : enterpriseInfo.getSuStartLevel().floatValue();
            ratingBar1.setProgress((int) suLevel);
            grade1.setText(suLevel + "分");
        }
    }

    /**
     * Null or empty values get the "——" placeholder in grey. Any other value is joined to its
     * suffix with a space, so "50" with "人" becomes "50 人".
     */
    private void setTextValue(TextView textView, String value, String suffix) {
        if (value == null || value.length() <= 0) {
            textView.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
            textView.setText("——");
        } else {
            textView.setText(value + " " + suffix);
        }
    }

    /**
     * The content stays hidden behind the spinner until the comment-list reply reaches getResult
     * or onError. The request filters comments by this enterprise's id, and the TypeReference
     * makes the reply a ReturnListBean<Comment>.
     */
    private void requestComment() {
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        EfeibiaoPostEntityBean<Comment> send = new EfeibiaoPostEntityBean<>();
        Comment entity = new Comment();
        entity.setTargetEnterpriseId(enterpriseInfo.getEnterpriseId());
        send.setEntity(entity);
        SendService.postDataTypeReference(this, send, IMEUrl.IME_EPRELATION_COMMIT_LIST,
                new TypeReference<ReturnListBean<Comment>>() {
                }, this);
    }

    /**
     * 修改关注
     */
    private void setEpRelation(boolean flag) {
        // Links the current user's manufacturer id to this enterprise's manufacturer id with type
        // 1 and RelationType.A. A true flag posts to the add endpoint and false to the cancel
        // endpoint; the UI changes only when getResult sees success.
        EfeibiaoPostEntityBean<EnterpriseRelation> send = new EfeibiaoPostEntityBean<>();
        EnterpriseRelation entity = new EnterpriseRelation();
        entity.setInitiatorId(ImeCache.getResult().getManufacturerId());
        entity.setPassiveId(enterpriseInfo.getManufacturerId());
        entity.setType(1);
        entity.setRelationType(RelationType.A);
        send.setEntity(entity);
        if (flag) {
            SendService.postData(this, send, IMEUrl.IME_EPRELATION_ADDRELATION, ReturnMsgBean.class, this);
        } else {
            SendService.postData(this, send, IMEUrl.IME_EPRELATION_CANCELRELATION, ReturnMsgBean.class, this);
        }
    }

    /**
     * 查询是否关注
     */
    private void ifhasRelation() {
        // Same initiator and target pair as setEpRelation but without a type; getResult reads the
        // answer from the reply's returnCode.
        EfeibiaoPostEntityBean<EnterpriseRelation> send = new EfeibiaoPostEntityBean<>();
        EnterpriseRelation entity = new EnterpriseRelation();
        entity.setInitiatorId(ImeCache.getResult().getManufacturerId());
        entity.setPassiveId(enterpriseInfo.getManufacturerId());
        entity.setRelationType(RelationType.A);
        send.setEntity(entity);
        SendService.postData(this, send, IMEUrl.IME_EPRELATION_HASRELATION, ReturnMsgBean.class, this);
    }

    @Event(value = R.id.details_concern, type = View.OnClickListener.class)
    private void onConcernClicked(View v) {
        // Clicks are ignored until the follow state is known, so a click cannot act on an unknown
        // state.
        if (concerned == -1) {
            return;
        }
        // A selected button means the enterprise is already followed, so the click cancels;
        // otherwise it adds.
        if (concern.isSelected()) {
            setEpRelation(false);
        } else {
            setEpRelation(true);
        }
    }

    @Override
    public <T> void getResult(String url, T result) {
        // Add and cancel replies share this branch; the URL decides which state to apply.
        if (url.equals(IMEUrl.IME_EPRELATION_ADDRELATION)
                || url.equals(IMEUrl.IME_EPRELATION_CANCELRELATION)) {
            ReturnMsgBean _result = (ReturnMsgBean) result;
            Map<String, String> _map = new HashMap<String, String>();
            if (url.equals(IMEUrl.IME_EPRELATION_ADDRELATION)) {
                _map.put(enterpriseInfo.getEnterpriseId(), "add");
            } else {
                _map.put(enterpriseInfo.getEnterpriseId(), "cancel");
            }
            // On success, add leaves the button selected with concerned 0 and cancel leaves it
            // unselected with concerned 1. On failure only a toast appears and the state is
            // unchanged.
            if (_result.getStatus().equals("SUCCESS")) {
                concern.setSelected(url.equals(IMEUrl.IME_EPRELATION_ADDRELATION));
                setConcerned(url.equals(IMEUrl.IME_EPRELATION_ADDRELATION) ? 0 : 1);
                Toast.makeText(this,
                        url.equals(IMEUrl.IME_EPRELATION_ADDRELATION) ? "已关注企业"
                                : "已取消关注", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "操作失败",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(IMEUrl.IME_EPRELATION_HASRELATION)) {
            ReturnMsgBean _result = (ReturnMsgBean) result;
            if (_result.getStatus().equals("SUCCESS")) {
                // Code 0 means followed and 1 means not followed. Any other code leaves concerned
                // at -1, so clicks stay ignored and the next onResume queries again.
                if(_result.getReturnCode() == 0){
                    concern.setSelected(true);
                    setConcerned(0);
                }else if(_result.getReturnCode() == 1){
                    concern.setSelected(false);
                    setConcerned(1);
                }else {
                    Toast.makeText(this, "获取企业关注，未知异常", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "关注验证失败",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(IMEUrl.IME_EPRELATION_COMMIT_LIST)) {
            // The content is revealed whatever the status; a non-success reply leaves comments
            // empty, and bindEvaluate then shows the no-evaluation state.
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            ReturnListBean<Comment> _result = (ReturnListBean<Comment>) result;

            if (_result.getStatus().equals("SUCCESS")) {
                // A null list is treated as empty.
                List<Comment> list = _result.getList() == null ? new ArrayList<>() : _result.getList();
                comments.addAll(list);
            }
            bindEvaluate();
        }


    }

    private void bindEvaluate() {
        // With no comments the item becomes INVISIBLE, so it keeps its space, and the count reads
        // 0.
        if (comments.size() == 0) {
            evaluateItem.setVisibility(View.INVISIBLE);
            noEvaluate.setVisibility(View.VISIBLE);
            evaluateCount.setText(String.format(getResources().getString(R.string.evaluateCount), 0));
        } else {
            evaluateItem.setVisibility(View.VISIBLE);
            noEvaluate.setVisibility(View.GONE);
            evaluateCount.setText(String.format(getResources().getString(R.string.evaluateCount), comments.size()));

            float score = 0;
            // A PURCHASE comment uses the orange bar with the purchase score and the buyer label;
            // any other type uses the plain bar with the supplier score. A null score becomes 0,
            // and 3.5 gives progress 3 and the text "3.5分".
            if (comments.get(0).getCommentType().equals(CommentTypeMap.PURCHASE)) {
                score = comments.get(0).getPurchaseSyntheticScore() == null ? 0 : comments.get(0).getPurchaseSyntheticScore().floatValue();
                evaluateRatingBarOrange.setVisibility(View.VISIBLE);
                evaluateRatingBar.setVisibility(View.GONE);
                evaluateCpName.setText("来自采购商  " + comments.get(0).getSourceEnterpriseName());
                evaluateRatingBarOrange.setProgress((int) score);
            } else {
                evaluateRatingBarOrange.setVisibility(View.GONE);
                evaluateRatingBar.setVisibility(View.VISIBLE);
                score = comments.get(0).getSupplierSyntheticScore() == null ? 0 : comments.get(0).getSupplierSyntheticScore().floatValue();
                evaluateCpName.setText("来自供应商  " + comments.get(0).getSourceEnterpriseName());
                evaluateRatingBar.setProgress((int) score);
            }
            evaluateScore.setText(score + "分");
            // Null, empty or whitespace-only content shows the placeholder in grey instead.
            if (comments.get(0).getContent() == null || comments.get(0).getContent().trim().length() == 0) {
                evaluateContent.setText("未填写备注");
                evaluateContent.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
            } else {
                evaluateContent.setText(comments.get(0).getContent());
                evaluateContent.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
            }

            evaluateInfo.setText(DateFormatUtils.formatData3(comments.get(0).getCreateTime()) + "  订单信息  " + comments.get(0).getOrderTitle());

            // The listener is attached only when at least one comment exists; it opens the full
            // list for this enterprise's id.
            evaluateAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EvaluateListActivity.start(CompanyDetailsActivity.this, enterpriseInfo.getEnterpriseId());
                }
            });


        }
    }

    @Override
    public void onError(Throwable ex, String url) {
        // Only a failed comment-list request is handled here: the spinner gives way to content and
        // bindEvaluate shows the empty state. Failed follow requests change nothing on screen.
        if (url.equals(IMEUrl.IME_EPRELATION_COMMIT_LIST)) {
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            bindEvaluate();
        }
    }

    @Override
    public void onFinished(String url) {

    }
}
