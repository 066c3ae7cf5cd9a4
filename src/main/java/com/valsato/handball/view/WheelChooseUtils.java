/*
 * Shows wheel-style option pickers and date pickers over an Activity and reports each choice
 * through callbacks. The option pickers send selected text to mpickerText, set by getPickerText,
 * or send a bare index to mListener, set by setListener. The date pickers format the chosen date
 * and send it to mpickerText. Each show method builds a fresh picker into pickerView or
 * pvCustomTime, replacing the previous one, and gives it a custom layout. Its confirm button reads
 * back the wheel positions, and its cancel button dismisses it; for the text pickers it first
 * sends a cancel marker. The address picker loads its rows from the local city database on a
 * background task, which setOnDestory cancels.
 */
package com.valsato.handball.view;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.valsato.handball.R;
import com.valsato.handball.moudule.db.CityDao;
import com.valsato.handball.moudule.db.CityEntity;

import handball.huayu.com.coorlib.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelChooseUtils {
    /**
     * Receives every text result and cancel marker, and the handlers call it without a null check,
     * so getPickerText must run before the user confirms or cancels a text picker.
     */
    public OnPickerText mpickerText;
    /**
     * Holds only the latest option picker, since each show method overwrites it; the confirm and
     * cancel handlers read this field when clicked, so they act on whichever picker was built
     * last.
     */
    public OptionsPickerView pickerView;
    /**
     * Likewise for the date pickers: their buttons act on the last time picker built.
     */
    public TimePickerView pvCustomTime;

    private PopupWindow mPopupWindow;
    private Activity mActivity;
    /**
     * Hold the rows of showWheelAbout; its select listener reads these fields at confirm time
     * rather than the method's arguments.
     */
    private List<String> options1Item = new ArrayList<>();
    private List<List<String>> options2Item = new ArrayList<>();
    private List<List<List<String>>> options3Item = new ArrayList<>();
    private String itemOne = "", itemTwo = "";
    /**
     * Kept so setOnDestory can cancel the address load; each showAddressPickerView call replaces
     * it, so only the latest task can be cancelled this way.
     */
    private AsyncTask mAsyncTask;
    /**
     * Optional: the single-column pickers skip the callback when it is null.
     */
    private OnSelectListener mListener;


    /**
     * Receives the zero-based index of the first-column choice from the single-column pickers.
     */
    public interface OnSelectListener {
        void selectItem(int position);
    }

    /**
     * cancel(true) may interrupt the worker thread and makes isCancelled return true, so the
     * loading loops stop early; a cancelled task gets onCancelled instead of onPostExecute, so its
     * picker is never shown.
     */
    public void setOnDestory() {
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
    }

    /**
     * mActivity supplies the context and resources for every picker except the two single-column
     * ones, which take their own activity argument.
     */
    public WheelChooseUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Stores the callback that all text pickers report to; a later call replaces it.
     */
    public void getPickerText(OnPickerText pickerText) {
        this.mpickerText = pickerText;
    }

    /**
     * 从本地数据库加载省市数据后弹出选择器，取消时停止加载
     */

    public void showAddressPickerView() {

        final List<String> provinces = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        // The database queries run in doInBackground off the UI thread, and the picker is built in
        // onPostExecute, which runs on the UI thread after the queries finish.
        mAsyncTask = new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {

                // getAllShen gives the top-level rows, and getAllShi is then queried once per
                // top-level id, so N top-level rows cost N+1 queries.
                CityDao cityDao = new CityDao(mActivity);
                List<CityEntity> cityEntityList = cityDao.getAllShen();
                List<CityEntity> cityEntityList2;
                // Each call fills its own lists, so repeated calls neither double the entries nor
                // change the lists of a picker already shown.
                for (CityEntity shi : cityEntityList) {
                    provinces.add(shi.getName());
                    // Stopping here leaves provinces partly filled, but a cancelled task never
                    // reaches onPostExecute, so partial lists are never shown.
                    if (isCancelled()) {
                        break;
                    }
                }
                // One inner list is added per province in the same order as provinces, so index
                // shi in provinces matches index shi in cities.
                for (int i = 0; i < cityEntityList.size(); i++) {
                    List<String> list = new ArrayList<>();
                    cityEntityList2 = cityDao.getAllShi(cityEntityList.get(i).getId());
                    for (int s = 0; s < cityEntityList2.size(); s++) {
                        List<String> list1 = new ArrayList<>();
                        list.add(cityEntityList2.get(s).getName());
                        if (isCancelled()) {
                            break;
                        }
                    }
                    cities.add(list);
                    if (isCancelled()) {
                        break;
                    }
                }
                // The result is unused; the lists reach onPostExecute through the captured final
                // locals instead.
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // The select listener turns wheel positions into names: shi picks the province and
                // xian the city within that province's list, the third position is ignored and
                // area is null. Example: provinces [A, B], cities [[a1], [b1, b2]] and positions
                // (1, 1) give "B  b2", with two spaces.
                pickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int shi, int xian, int i2, View v) {
                        //返回的分别是三个级别的选中位置
                        String s = provinces.get(shi) + "  " + cities.get(shi).get(xian);
                        mpickerText.setText(s, provinces.get(shi), cities.get(shi).get(xian), null);
                    }
                })
                        .setDividerColor(mActivity.getResources().getColor(R.color.color_an))
                        .setTextColorCenter(mActivity.getResources().getColor(R.color.black)) //设置选中项文字颜色
                        .setContentTextSize(18)
                        .setOutSideCancelable(true)
                        .setLayoutRes(R.layout.address_picker_view, new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                TextView tvCommit = (TextView) v.findViewById(R.id.tv_address_view_commit);
                                TextView tvCancel = (TextView) v.findViewById(R.id.tv_address_view_cancel);
                                tvCommit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirm reads the current wheel positions back and
                                        // passes them to the select listener above.
                                        pickerView.returnData();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A tap outside this picker dismisses it without running
                                        // this handler, so mpickerText gets "cancel" only from
                                        // this button.
                                        mpickerText.setText("cancel", null, null, null);
                                        pickerView.dismiss();
                                    }
                                });

                            }
                        })
                        .build();
                // Two lists make a two-level picker whose second column follows the index chosen
                // in the first.
                pickerView.setPicker(provinces, cities);
                pickerView.show();
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }
        };
        // AsyncTask requires execute() to be called from the UI thread.
        mAsyncTask.execute();


    }

    /**
     * list1 fills the first column; when list2 is given it becomes the second column for every
     * first-column entry, otherwise the picker has one level.
     */
    public void showWheelAbout(final List<String> list1, List<String> list2, List<String> list3) {

        pickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int shi, int xian, int i2, View v) {
                //返回的分别是三个级别的选中位置
                String first = options1Item.get(shi);
                // With list1 [A, B, C] and list2 [x, y], options2Item holds the same list2 three
                // times, so positions (2, 1) give "C,y"; with no second level, options2Item is
                // empty and (2, 0) gives just "C".
                String second = options2Item.isEmpty() ? null : options2Item.get(shi).get(xian);
                String s = second == null ? first : first + "," + second;
                mpickerText.setText(s, first, second, null);
            }
        })
                .setDividerColor(mActivity.getResources().getColor(R.color.color_an))
                .setTextColorCenter(mActivity.getResources().getColor(R.color.black)) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.address_picker_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCommit = (TextView) v.findViewById(R.id.tv_address_view_commit);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_address_view_cancel);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Outside taps do not close this picker, so a cancel is reported
                                // here rather than lost to an outside tap.
                                mpickerText.setText("cancel", null, null, null);
                                pickerView.dismiss();
                            }
                        });

                    }
                })
                .build();
        // Stored by reference, so later changes to the caller's list1 show up in the select
        // listener's lookup.
        options1Item = list1;
        options2Item = new ArrayList<>();

        if (list1 != null && list2 != null) {
            // options2Item is started afresh on each call, so it holds only this call's entries.
            for (int i = 0; i < list1.size(); i++) {
                options2Item.add(list2);
            }
            pickerView.setPicker(list1, options2Item);

        } else if (list1 != null) {
            // With list2 null the picker is single-level and options2Item stays empty, so the
            // select listener reports only the first level.
            pickerView.setPicker(options1Item);
        }
        pickerView.show();

    }


    /**
     * Only the single-column pickers report to this listener, and only with the first-column
     * index.
     */
    public void setListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows a single column from list and hands the chosen index, not the text, to mListener; it
     * builds on the activity passed in rather than mActivity and never touches mpickerText.
     */
    public void showOneDataPicker(Activity activity, List<String> list) {
        pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int shi, int xian, int i2, View v) {
                //返回的分别是三个级别的选中位置
                if (mListener != null) {
                    mListener.selectItem(shi);
                }
            }
        })
                .setDividerColor(activity.getResources().getColor(R.color.color_an))
                .setTextColorCenter(activity.getResources().getColor(R.color.black)) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .setCyclic(false, false, false)
                .setLayoutRes(R.layout.address_picker_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCommit = (TextView) v.findViewById(R.id.tv_address_view_commit);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_address_view_cancel);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the text pickers, confirm here also dismisses the picker
                                // after reporting the index.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses, and mListener hears nothing, so a caller
                                // sees no callback for a cancel.
                                pickerView.dismiss();
                            }
                        });

                    }
                })
                .build();
        // Null second and third lists leave a single-column picker.
        pickerView.setPicker(list, null, null);
        pickerView.show();


    }

    /**
     * 日期选择中不可选时间，已选具体日期
     */
    public void showDatePickerView() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January; this range is fixed and does not
        // move with the current date.
        startDate.set(1900, 0, 1);
        endDate.set(2027, 0, 1);

        pvCustomTime = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The picked Date is formatted with the pattern yyyy-MM-dd: a four-digit year,
                // then a two-digit month and day.
                String timeStr = DateUtils.dateToString(date, "yyyy-MM-dd");
                mpickerText.setText(timeStr, null, null, null);
            }
        }).setDividerColor(mActivity.getResources().getColor(R.color.color_an)).setDate(selectedDate)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.time_picker_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCommit = (TextView) v.findViewById(R.id.tv_timepicker_commit);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_timepicker_cancle);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Confirm passes the wheel's date to onTimeSelect above; the
                                // picker opens on today, as set by setDate.
                                pvCustomTime.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpickerText.setText("cancel", null, null, null);
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                .setDividerColor(mActivity.getResources().getColor(R.color.color_an))
                .build();
        pvCustomTime.show();

    }


    /**
     * Works like showDatePickerView, but the range starts at the current moment and outside taps
     * do not close the picker.
     */
    public void showFutureDatePickerView() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // startDate is taken at the current moment, so no earlier day can be chosen.
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        // 可选范围：从今天到十年后
        endDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) + 10);

        pvCustomTime = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String timeStr = DateUtils.dateToString(date, "yyyy-MM-dd");
                mpickerText.setText(timeStr, null, null, null);
            }
        }).setDividerColor(mActivity.getResources().getColor(R.color.color_an)).setDate(selectedDate)
                .setOutSideCancelable(false)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.time_picker_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCommit = (TextView) v.findViewById(R.id.tv_timepicker_commit);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_timepicker_cancle);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvCustomTime.returnData();


                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpickerText.setText("cancel", null, null, null);
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                .setDividerColor(mActivity.getResources().getColor(R.color.color_an))
                .build();
        pvCustomTime.show();
    }

    /**
     * 时间选择器，选择月日 时分
     */
    public void showDateTimePickerView() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The five-argument set fills year, zero-based month, day, hour and minute and leaves
        // seconds unchanged, so the range starts at 01:01 on the first of January of the current
        // year.
        startDate.set(startDate.get(Calendar.YEAR), 0, 1, 1, 1);

        Calendar endDate = Calendar.getInstance();
        // Only the year changes, so the end keeps today's month, day and time. Example: with the
        // current year Y, choices run from Y-01-01 01:01 to this same moment in year Y+10.
        endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) + 10);

        // Only month, day, hour and minute wheels are shown (setType below), and the selected Date
        // is formatted by longToString instead of the yyyy-MM-dd pattern.
        pvCustomTime = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String sDate = null;
                try {

                    // If longToString throws ParseException, the trace is printed and sDate stays
                    // null, so mpickerText receives null.
                    sDate = DateUtils.longToString(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mpickerText.setText(sDate, null, null, null);
            }
        }).setDividerColor(mActivity.getResources().getColor(R.color.color_an)).setDate(selectedDate)
                .gravity(Gravity.CENTER)
                .setRangDate(startDate, endDate).setLineSpacingMultiplier(1.2f)
                .setLayoutRes(R.layout.time_picker_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCommit = (TextView) v.findViewById(R.id.tv_timepicker_commit);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_timepicker_cancle);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the other date pickers, cancel here sends an empty
                                // string, not "cancel".
                                mpickerText.setText("", null, null, null);
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setType(TimePickerView.Type.MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .setDividerColor(mActivity.getResources().getColor(R.color.color_an))
                .build();

        pvCustomTime.show();// 时间选择器对话框弹出
    }

    private int getTextViewWidth(String text) {
        TextView textView = new TextView(mActivity);
        textView.setTextSize(18);
        textView.setText(text);
        return textView.getMeasuredWidth();
    }

    /**
     * Sets the alpha of the whole Activity window, from 0 (fully transparent) to 1 (opaque). For
     * example, 0.5f shows it at half opacity, and 1f must be passed later to restore it.
     */
    public void backgroundAlpha(float mAlpha) {
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = mAlpha;
        // The changed attributes take effect only once they are passed back through setAttributes.
        mActivity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 任意类型
     */
    public <T> void showOneDataPickers(Activity activity, List<T> list) {
        // Behaves like showOneDataPicker for a list of any element type; the rows show whatever
        // text the picker library derives from each element, and only the index is reported.
        pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int shi, int xian, int i2, View v) {
                //返回的分别是三个级别的选中位置
                if (mListener != null) {
                    mListener.selectItem(shi);
                }
            }
        })
                .setDividerColor(activity.getResources().getColor(R.color.color_an))
                .setTextColorCenter(activity.getResources().getColor(R.color.black)) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .setCyclic(false, false, false)
                .setLayoutRes(R.layout.address_picker_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCommit = (TextView) v.findViewById(R.id.tv_address_view_commit);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_address_view_cancel);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });

                    }
                })
                .build();
        pickerView.setPicker(list, null, null);
        pickerView.show();


    }


    /**
     * 文本改变
     */
    public interface OnPickerText {
        /**
         * province, city and area carry the parts of an option pick; date pickers and cancels pass
         * null for all three, and every call in this class passes null for area.
         */
        void setText(String pickerText, String province, String city, String area);
    }


}
