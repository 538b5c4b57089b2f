/*
 * Builds a province, city and district picker and shows it over an activity in a full-screen
 * PopupWindow, with up to three WheelViews chained so that turning one wheel refills the wheels
 * below it. The province tree is parsed once from a raw JSON resource into a static list, which
 * every later show reuses. showCityPicker takes the config and listener as they are when it is
 * called, so both setters must run before it. Confirm reads each visible wheel's index, clamped to
 * its list, and reports the matching beans. Any other way the window closes reports onCancel.
 */
package com.beltavia.client.customview.citywheel.style.citypickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.customview.citywheel.CityConfig;
import com.beltavia.client.customview.citywheel.Interface.OnCityItemClickListener;
import com.beltavia.client.customview.citywheel.bean.CityBean;
import com.beltavia.client.customview.citywheel.bean.DistrictBean;
import com.beltavia.client.customview.citywheel.bean.ProvinceBean;
import com.beltavia.client.customview.citywheel.widget.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The province / city / district picker: wheels in a panel at the bottom of the screen, with
 * cancel and confirm buttons. One shared instance; the config and the listener set last are
 * used by the next showCityPicker. The places come from res/raw/citywheel_china.json.
 */
public class CityPickerView {

    /**
     * Created lazily by getInstance. The popup and wheel fields below always belong to the most
     * recent showCityPicker.
     */
    private static CityPickerView instance;

    /**
     * Static, so it is shared by every show and loaded at most once. It is null until the first
     * loadProvinces and never null after it.
     */
    private static List<ProvinceBean> provinces;

    /**
     * Read only at the start of showCityPicker. Setting a new config or listener does not change a
     * picker that is already open.
     */
    private CityConfig config;
    private OnCityItemClickListener listener;

    /**
     * Replaced on each show. showCities, showDistricts and the confirm handler read the wheels
     * through these fields, not through locals.
     */
    private PopupWindow popupWindow;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    private CityPickerView() {
    }

    /**
     * Synchronized, so threads that call this for the first time at the same moment still get one
     * instance.
     */
    public static synchronized CityPickerView getInstance() {
        if (instance == null) {
            instance = new CityPickerView();
        }
        return instance;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker(Activity activity) {
        // The old window was not confirmed, so its dismiss listener reports onCancel to the
        // listener that window captured.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Without a config, the defaults built from the activity are used.
        final CityConfig cfg = config != null ? config : new CityConfig.Builder(activity).build();
        // Captured, so that a later setOnCityItemClickListener cannot redirect this picker's
        // answer.
        final OnCityItemClickListener callback = listener;
        // Must run before provinces is used below. Afterwards provinces is non-null, so
        // provinces.isEmpty() and get() cannot hit a null list.
        loadProvinces(activity);

        View root = LayoutInflater.from(activity).inflate(R.layout.popup_city_picker, null);
        // Either a half-transparent black scrim behind the panel or no tint at all.
        root.setBackgroundColor(cfg.isShowBackground() ? 0x80000000 : Color.TRANSPARENT);
        View titleBar = root.findViewById(R.id.city_picker_title_bar);
        TextView title = (TextView) root.findViewById(R.id.city_picker_title);
        TextView cancel = (TextView) root.findViewById(R.id.city_picker_cancel);
        TextView confirm = (TextView) root.findViewById(R.id.city_picker_confirm);
        titleBar.setBackgroundColor(parseColor(cfg.getTitleBackgroundColor(), Color.WHITE));
        style(title, cfg.getTitle(), cfg.getTitleTextSize(), cfg.getTitleTextColor());
        style(cancel, cfg.getCancelText(), cfg.getCancelTextSize(), cfg.getCancelTextColor());
        style(confirm, cfg.getConfirmText(), cfg.getConfirmTextSize(), cfg.getConfirmTextColor());

        // All three wheels are set up and filled even when hidden. Confirm ignores hidden levels
        // through showCity and showDistrict.
        provinceWheel = setUpWheel(root, R.id.city_picker_province, cfg, cfg.isProvinceCyclic());
        cityWheel = setUpWheel(root, R.id.city_picker_city, cfg, cfg.isCityCyclic());
        districtWheel = setUpWheel(root, R.id.city_picker_district, cfg, cfg.isDistrictCyclic());
        // A null wheel type counts as PRO_CITY_DIS. PRO hides the city and district wheels. Any
        // other type shows the city wheel and hides the district wheel.
        CityConfig.WheelType type = cfg.getWheelType() != null ? cfg.getWheelType() : CityConfig.WheelType.PRO_CITY_DIS;
        cityWheel.setVisibility(type == CityConfig.WheelType.PRO ? View.GONE : View.VISIBLE);
        districtWheel.setVisibility(type == CityConfig.WheelType.PRO_CITY_DIS ? View.VISIBLE : View.GONE);
        final boolean showCity = type != CityConfig.WheelType.PRO;
        final boolean showDistrict = type == CityConfig.WheelType.PRO_CITY_DIS;

        // The index passed in is not used, because showCities reads the selection back from the
        // wheel. A new province resets the city and district wheels to their first rows.
        provinceWheel.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(WheelView wheel, int index) {
                showCities(0, 0);
            }
        });
        cityWheel.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(WheelView wheel, int index) {
                showDistricts(0);
            }
        });

        // The default names match by prefix and fall back to 0. setItems does not call the
        // listener, so the cascade has to be driven by the explicit showCities below.
        int provinceIndex = indexOf(names(provinces), cfg.getDefaultProvinceName());
        provinceWheel.setItems(names(provinces), provinceIndex);
        // indexOf only returns an index into this same list, so get() is in range whenever the
        // list is non-empty.
        ProvinceBean province = provinces.isEmpty() ? null : provinces.get(provinceIndex);
        // The city index comes from the default province's list. showCities then reads that
        // province back from the province wheel, which holds provinceIndex, so the indices line
        // up.
        int cityIndex = province == null ? 0 : indexOf(names(province.getCityList()), cfg.getDefaultCityName());
        CityBean city = province == null || isEmpty(province.getCityList()) ? null : province.getCityList().get(cityIndex);
        int districtIndex = city == null ? 0 : indexOf(names(city.getDistrictList()), cfg.getDefaultDistrict());
        showCities(cityIndex, districtIndex);

        // The window is match-parent both ways and focusable, so root covers the screen and
        // catches taps. The background drawable lets the back key dismiss the window, which then
        // reports onCancel.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The listeners below use this local rather than the field. A later show that replaces
        // popupWindow cannot make them close the new window.
        final PopupWindow window = popupWindow;
        // A one-element array, so the anonymous listeners can change the flag. Confirm sets it
        // before dismissing, so onDismiss skips onCancel.
        final boolean[] confirmed = {false};
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!confirmed[0] && callback != null) {
                    callback.onCancel();
                }
            }
        });
        // A tap on the dimmed part above the panel closes the picker like cancel.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Setting any listener, even null, makes the panel clickable. Taps inside the panel are
        // then consumed and do not reach root, which would close the picker.
        root.findViewById(R.id.city_picker_panel).setOnClickListener(null);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed[0] = true;
                // All three selections are read before dismissing. Levels that are hidden, or
                // whose parent is null, are reported as null.
                ProvinceBean p = selected(provinces, provinceWheel);
                CityBean c = showCity && p != null ? selected(p.getCityList(), cityWheel) : null;
                DistrictBean d = showDistrict && c != null ? selected(c.getDistrictList(), districtWheel) : null;
                // Dismissed first, so the picker is already closed when onSelected runs.
                window.dismiss();
                if (callback != null) {
                    callback.onSelected(p, c, d);
                }
            }
        });
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Refills the city wheel from the province currently on the province wheel, then cascades to
     * the districts. With no province, the wheel gets an empty list.
     */
    private void showCities(int cityIndex, int districtIndex) {
        ProvinceBean province = selected(provinces, provinceWheel);
        List<CityBean> cities = province == null ? null : province.getCityList();
        cityWheel.setItems(names(cities), cityIndex);
        showDistricts(districtIndex);
    }

    /**
     * Reads both selections back from their wheels. A null city leaves the district wheel empty,
     * and setItems clamps districtIndex.
     */
    private void showDistricts(int districtIndex) {
        ProvinceBean province = selected(provinces, provinceWheel);
        CityBean city = province == null ? null : selected(province.getCityList(), cityWheel);
        districtWheel.setItems(names(city == null ? null : city.getDistrictList()), districtIndex);
    }

    /**
     * Used for each of the three wheels. WheelView raises an even visible count to the next odd
     * one.
     */
    private static WheelView setUpWheel(View root, int id, CityConfig cfg, boolean cyclic) {
        WheelView wheel = (WheelView) root.findViewById(id);
        wheel.setVisibleCount(cfg.getVisibleItemsCount());
        wheel.setItemLayout(cfg.getCustomItemLayout(), cfg.getCustomItemTextViewId());
        wheel.setCyclic(cyclic);
        return wheel;
    }

    /**
     * A size of 0 or below keeps the layout's text size. An empty or unparseable color keeps the
     * view's current text color.
     */
    private static void style(TextView view, String text, int sizeSp, String color) {
        view.setText(text);
        if (sizeSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        view.setTextColor(parseColor(color, view.getCurrentTextColor()));
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown name or format, and the
     * fallback is returned instead. TextUtils.isEmpty also treats null as empty.
     */
    private static int parseColor(String color, int fallback) {
        try {
            return TextUtils.isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * A null or empty list gives null. The wheel index is clamped to the last element; for
     * example, a list of 3 with index 5 gives element 2.
     */
    private static <T> T selected(List<T> list, WheelView wheel) {
        if (isEmpty(list)) {
            return null;
        }
        return list.get(Math.min(wheel.getSelectedIndex(), list.size() - 1));
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The first name that starts with the given one, 0 when none does.
     */
    private static int indexOf(List<String> names, String name) {
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).startsWith(name)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * A null list gives an empty immutable list, never null. Elements that are not one of the
     * three bean types are skipped.
     */
    private static List<String> names(List<?> beans) {
        if (beans == null) {
            return Collections.emptyList();
        }
        List<String> names = new ArrayList<>();
        for (Object bean : beans) {
            if (bean instanceof ProvinceBean) {
                names.add(((ProvinceBean) bean).getName());
            } else if (bean instanceof CityBean) {
                names.add(((CityBean) bean).getName());
            } else if (bean instanceof DistrictBean) {
                names.add(((DistrictBean) bean).getName());
            }
        }
        return names;
    }

    /**
     * Synchronized on the class, so a single thread parses the resource. The early return makes
     * every later call free.
     */
    private static synchronized void loadProvinces(Context context) {
        if (provinces != null) {
            return;
        }
        InputStream in = context.getResources().openRawResource(R.raw.citywheel_china);
        try {
            // This charset-name constructor declares UnsupportedEncodingException, an IOException,
            // which the catch below covers.
            Reader reader = new InputStreamReader(in, "UTF-8");
            provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
            provinces = null;
        } finally {
            try {
                // Closing the stream also releases the reader that wraps it.
                in.close();
            } catch (IOException ignored) {
            }
        }
        // Gson returns null for an empty document. Either way the list ends up non-null, so
        // callers only need to check isEmpty.
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
    }
}
