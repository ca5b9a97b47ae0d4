/*
 * Replacement for the city picker (com.lljjcoder), which no registry serves: a dialog with three
 * linked lists (province, city, district) read from city-data.json on the class path. "确定"
 * hands the checked three to the listener; "取消" or back reports a cancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A plain dialog of three single-choice lists stands in for the library's scrolling wheel pop-up,
 * and the areas come from city-data.json on the class path rather than from the library's own
 * bundled data.
 */
public class CityPickerView {
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private ListView provinceList;
    private ListView cityList;
    private ListView districtList;

    /** Keeps the screen the dialog shows on and reads the areas. */
    public void init(Context context) {
        this.context = context;
        provinces.clear();
        try (Scanner scanner = new Scanner(CityPickerView.class.getClassLoader().getResourceAsStream("city-data.json"), "UTF-8")) {
            JSONArray provinceArray = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                JSONArray cityArray = province.getJSONArray("cities");
                List<CityBean> cities = new ArrayList<>();
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.getJSONObject(c);
                    JSONArray districtArray = city.getJSONArray("districts");
                    List<DistrictBean> districts = new ArrayList<>();
                    for (int d = 0; d < districtArray.length(); d++) {
                        JSONObject district = districtArray.getJSONObject(d);
                        districts.add(new DistrictBean(district.getString("id"), district.getString("name")));
                    }
                    cities.add(new CityBean(city.getString("name"), districts));
                }
                provinces.add(new ProvinceBean(province.getString("name"), cities));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("city-data.json is unreadable", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the lists with the config's names checked (the first entry where a name is not found). */
    public void showCityPicker() {
        LinearLayout lists = new LinearLayout(context);
        provinceList = addList(lists);
        cityList = addList(lists);
        districtList = addList(lists);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCities(null, null);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showDistricts(null);
            }
        });
        List<String> names = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            names.add(province.getName());
        }
        fill(provinceList, names, config.getProvince());
        showCities(config.getCity(), config.getDistrict());

        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(lists)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProvinceBean province = provinces.get(provinceList.getCheckedItemPosition());
                        CityBean city = province.getCityList().get(cityList.getCheckedItemPosition());
                        listener.onSelected(province, city, city.getDistrictList().get(districtList.getCheckedItemPosition()));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private ListView addList(LinearLayout lists) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        lists.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        return list;
    }

    /** The checked province's cities, checking the one named (or the first), then its districts. */
    private void showCities(String cityName, String districtName) {
        List<String> names = new ArrayList<>();
        for (CityBean city : provinces.get(provinceList.getCheckedItemPosition()).getCityList()) {
            names.add(city.getName());
        }
        fill(cityList, names, cityName);
        showDistricts(districtName);
    }

    /** The checked city's districts, checking the one named (or the first). */
    private void showDistricts(String districtName) {
        CityBean city = provinces.get(provinceList.getCheckedItemPosition()).getCityList().get(cityList.getCheckedItemPosition());
        List<String> names = new ArrayList<>();
        for (DistrictBean district : city.getDistrictList()) {
            names.add(district.getName());
        }
        fill(districtList, names, districtName);
    }

    private void fill(ListView list, List<String> names, String checkedName) {
        int position = Math.max(0, names.indexOf(checkedName));
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(position, true);
        list.setSelection(position);
    }
}
