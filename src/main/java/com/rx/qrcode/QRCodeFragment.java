/*
 * Shows a door-opening QR code for a project the user can pick. On init the layout is set for
 * direct or inner opening, and the presenter is asked for the project list. showProjectList picks
 * the saved project or the first one, stores its id and asks the presenter for that project's QR
 * code. showQrCode then draws the returned string as a bitmap sized to the image view. A popup
 * picker reloads the code for another project, with arrowUp keeping the title arrow's rotation in
 * step between the click that opens the picker and its dismissal.
 */
package com.rx.qrcode;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.utils.QRCodeUtil;
import com.norbelia.rx_base.utils.StringUtils;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.rx.qrcode.response.QRCodeResponseDTO;
import com.zallato.parkcontrol.manager.UserManager;

import app.visit.contract.VisitContractView;
import hik.ebg.cq.sunacproject.bean.ProjectBean;
import app.project.picker.ProjectPopupWindow;
import app.bridalia.BridaLiaDialog;
import v2.ClickTracker;

import java.util.List;

@Route(path = "/qrcode/open-door/fragment")
public class QRCodeFragment extends IMVPFragment<VisitContractView, QRCodePresenter> implements VisitContractView {

    private ImageView qrCodeImage;
    private TextView refreshButton;
    private TextView helpButton;
    private TextView bluetoothButton;
    private LinearLayout permissionLayout;
    private TitleBarLayout titleBar;
    private Group groupView;
    private ImageView titleArrow;
    private TextView optionButton;
    private RelativeLayout projectInfoLayout;
    private View spaceView;
    private View projectLine;
    /**
     * Last non-empty list received in showProjectList and handed to the picker popup; null until a
     * list arrives.
     */
    private List<ProjectBean> projects;
    /**
     * False while the arrow points down. rotateArrow reads the old value before each flip, and the
     * dismiss listener resets it.
     */
    private boolean arrowUp = false;
    /**
     * 外部project id
     */
    @Autowired(name = "project_id")
    public String projectId;
    /**
     * 外部enclosure id
     */
    @Autowired(name = "enclosure_id")
    public String enclosureId;
    /**
     * When true the screen is opened directly: it gets a close icon, the group is hidden, the
     * spacer is shown and the list request waits 400 ms.
     */
    @Autowired(name = "intent_show_direct")
    public boolean showDirect;
    /**
     * Id of the project whose QR code was last requested, set both by list loading and by picker
     * selection.
     */
    private String selectedProjectId;

    /**
     * Posts the list request on the title bar's queue, 400 ms later when showDirect is set,
     * otherwise with no delay. The refresh button also calls this, so a refresh reloads the list
     * and then the code.
     */
    private void loadProjects() {
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestProjectList();
            }
        }, showDirect ? 400 : 0);
    }

    /**
     * Only the icon, group and spacer depend on showDirect; the project row and its divider are
     * always shown.
     */
    private void initIntent() {
        titleBar.setLeftIcon(showDirect ? com.norbelia.rx_base.R.mipmap.rx_close_icon : com.norbelia.rx_base.R.mipmap.rx_back_icon);
        groupView.setVisibility(showDirect ? View.GONE : View.VISIBLE);
        spaceView.setVisibility(showDirect ? View.VISIBLE : View.GONE);
        projectLine.setVisibility(View.VISIBLE);
        projectInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the arrow 180° about its centre: arrowUp false animates 0→180, true animates 180→0.
     * setFillAfter keeps the final angle, so each call has to start where the previous one ended.
     * The pivot uses the view's size at call time.
     */
    public static void rotateArrow(ImageView imageView, boolean arrowUp) {
        float pivotX = imageView.getWidth() / 2f;
        float pivotY = imageView.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 180f;
        if (arrowUp) {
            fromDegrees = 180f;
            toDegrees = 0f;
        }
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new AccelerateInterpolator());
        imageView.startAnimation(rotate);
    }

    /**
     * 打开项目信息选择弹窗
     */
    private void showProjectInfoModal() {
        ProjectPopupWindow window = new ProjectPopupWindow(mActivity);
        // The picker gets the full list and the currently shown project name taken from the button
        // text.
        window.showProjects(projects, optionButton.getText().toString());
        window.setOnProjectSelectedListener(new ProjectPopupWindow.OnProjectSelectedListener() {
            @Override
            public void onItemClickListener(ProjectBean projectBean) {
                // Choosing a project shows its name, requests its code for the current user and
                // saves its id, so the next list load selects it again.
                optionButton.setText(projectBean.getName());
                selectedProjectId = projectBean.getProjectId();
                mPresenter.loadQRCode(selectedProjectId, UserManager.getInstance().getUid());
                SPUtils.getInstance().put("sp_key_project_id", selectedProjectId);
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The opening click left arrowUp true, so this plays 180→0 and the arrow points
                // down again before the flag is cleared.
                rotateArrow(titleArrow, arrowUp);
                arrowUp = false;
            }
        });
        window.showBelow(projectLine);
    }


    /**
     * 显示帮助弹窗
     */
    public void showHelpDialog() {
        BridaLiaDialog dialog = BridaLiaDialog.newInstance("");
        dialog.show(getFragmentManager());
    }

    private void initExtra() {
    }


    @Override
    public void showQrCode(QRCodeResponseDTO response) {
        // A null response leaves whatever image is already shown.
        if (response == null) {
            return;
        }
        // Posting runs the render after the view's pending layout, so getWidth gives the size used
        // for both sides of the bitmap.
        qrCodeImage.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(response.getQrcode(), qrCodeImage.getWidth());
                Glide.with(QRCodeFragment.this).load(bitmap).into(qrCodeImage);
            }
        });
    }

    @Override
    public void showError(String message) {
        // Used when the project list fails: with no list to choose from, the picker row is made
        // unclickable and the arrow hidden.
        ToastUtils.showShort(message);
        projectInfoLayout.setClickable(false);
        titleArrow.setVisibility(View.GONE);
    }

    @Override
    public int createView() {
        return R.layout.rx_fragment_qrcode;
    }

    @Override
    public void init() {
        super.init();
        initExtra();
        // initIntent sets up the views before loadProjects starts the list-then-code chain.
        initIntent();
        loadProjects();
    }

    @Override
    public void initEvent() {
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                loadProjects();
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showHelpDialog();
            }
        });

        titleBar.setOnLeftIconClickListener(new TitleBarLayout.OnLeftIconClickListener() {
            @Override
            public void onLeftClick() {
                mActivity.onBackPressed();
            }
        });

        bluetoothButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Passes on the ids received through the arguments, not selectedProjectId, and
                // sets intent_from_inner to true.
                ARouter.getInstance()
                        .build("/bluetooth_zx/open-door")
                        .withString("project_id", projectId)
                        .withString("enclosure_id", enclosureId)
                        .withBoolean("intent_from_inner", true)
                        .navigation();

            }
        });

        projectInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Example: first click rotates 0→180 and sets arrowUp true; the popup's dismiss
                // then rotates 180→0 and sets it back to false.
                rotateArrow(titleArrow, arrowUp);
                arrowUp = !arrowUp;
                showProjectInfoModal();
            }
        });

    }

    @Override
    public void initView(View v) {
        titleBar = v.findViewById(R.id.title_bar);
        qrCodeImage = v.findViewById(R.id.iv_qcode);
        refreshButton = v.findViewById(R.id.btn_refresh);
        helpButton = v.findViewById(R.id.btn_help);
        bluetoothButton = v.findViewById(R.id.btn_bluetooth);
        permissionLayout = v.findViewById(R.id.permission_layout);
        groupView = v.findViewById(R.id.group);
        projectInfoLayout = v.findViewById(R.id.project_info_layout);
        titleArrow = v.findViewById(R.id.title_arrow);
        optionButton = v.findViewById(R.id.option_btn);
        projectLine = v.findViewById(R.id.project_line);
        spaceView = v.findViewById(R.id.space_view);
    }

    @Override
    public void updateState(String message, boolean isOpen) {
        // isOpen carries the repository's needOpenAuth flag: when true the permission layout is
        // shown and the message is not toasted. Otherwise only a toast appears.
        if (isOpen) {
            permissionLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void showProjectList(List<ProjectBean> projects) {
        // The presenter does not close loading on list success, so this empty-list exit must close
        // it itself.
        if (projects == null || projects.size() <= 0) {
            ToastUtils.showShort("暂未配置项目信息");
            dismissLoading();
            return;
        }
        ProjectBean showProjectBean = null;
        // A saved id is matched against the list. When none is saved or it is not in the list,
        // the first project is used.
        String projectId = SPUtils.getInstance().getString("sp_key_project_id");
        if (!StringUtils.isEmptyStr(projectId)) {
            for (int i = 0; i < projects.size(); i++) {
                if (StringUtils.equals(projectId, projects.get(i).getProjectId())) {
                    showProjectBean = projects.get(i);
                    break;
                }
            }
        }
        if (showProjectBean == null) {
            showProjectBean = projects.get(0);
        }
        // Writing the chosen id back replaces a saved id that is no longer in the list with the
        // first project's id.
        SPUtils.getInstance().put("sp_key_project_id", showProjectBean.getProjectId());
        selectedProjectId = showProjectBean.getProjectId();
        mPresenter.loadQRCode(selectedProjectId, UserManager.getInstance().getUid());
        optionButton.setText(showProjectBean.getName());
        // With one project the row is not clickable and the arrow is hidden; with two or more the
        // picker opens.
        projectInfoLayout.setClickable(projects.size() > 1);
        titleArrow.setVisibility(projects.size() > 1 ? View.VISIBLE : View.GONE);
        this.projects = projects;
    }
}
