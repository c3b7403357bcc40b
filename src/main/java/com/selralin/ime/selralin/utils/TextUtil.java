/*
 * Stateless text helpers for Android views. They cover blank checks, coloring the first match of a
 * keyword, and manual line wrapping with an indented continuation built from spaces. They also
 * turn quantity strings into a single number or a min-max range, and turn dot-separated tags into
 * a requirements string with fallback placeholders. Price fields get a numeric signed decimal
 * keyboard plus a shared input filter. Several helpers measure text with a TextView's Paint and
 * build runs of spaces to pad or align text. The only shared state is the two public static
 * fields, inputType and filters, which setInputPriceText applies to every field it sets up.
 */
package com.selralin.ime.selralin.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.SignBigDecimalFilter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TextUtil {


    //判断edittext 的内容是否为空
    public static boolean isEmpty(String text){
        if(text == null){
            return true;
        } else {
            if(text.length() == 0){
                return true;
            } else {
                // Text made only of whitespace also counts as empty, because trim strips every
                // character up to U+0020.
                return text.trim().length() == 0;
            }
        }
    }

    /**
     * Returns true at the first blank field; an empty array returns false, and a null element
     * throws NullPointerException.
     */
    public static boolean isEmpty(EditText[] editTexts){
        for(int i = 0;i < editTexts.length; i++){
            if(isEmpty(editTexts[i].getText())){
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(Editable editable){
        if(editable == null){
            return true;
        } else {
            if(editable.length() == 0){
                return true;
            } else {
                return editable.toString().trim().length() == 0;
            }
        }
    }

    //将文本中的关键词部分高亮显示:橙色
    public static void showHightLightText(TextView mTextView,String text,String keyword){
        int color = Color.parseColor("#ff8400");
        showHightLightText(mTextView,text,keyword,color);
    }

    public static void showHightLightText(TextView mTextView,String text,String keyword,int color){
        SpannableStringBuilder style=new SpannableStringBuilder(text);
        // Only the first occurrence is colored, and the match is case-sensitive.
        int startIndex=text.indexOf(keyword);
        if(startIndex < 0){
            //关键词不存在时不做高亮
            mTextView.setText(style);
            return;
        }
        int endIndex=startIndex+keyword.length();
        // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the keyword does not
        // take the color.
        style.setSpan(new ForegroundColorSpan(color),startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(style);
    }

    //显示红色提示错误信息
    public static void showErrorText(TextView mTextView,String text){
        // Only the text and visibility are set; the red color described above must come from the
        // view itself.
        mTextView.setText(text);
        mTextView.setVisibility(View.VISIBLE);
    }

    //折行：textview专用
    public static String autoSplitText(Activity activity, final TextView textView,final String originText,final String perchString) {
        //屏幕宽度，当然也可以直接写上大概的dp宽度
        int rowWidth = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() - activity.getResources().getDimension(R.dimen.ime_uni_30)*2);

        String rawText = originText; //原始文本
        Paint tvPaint = textView.getPaint(); //paint，包含字体等信息
        //这个paint可以用别的也可以用textview的，包含字体信息
        float tvWidth = rowWidth; //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();

        float wordWidth=0;
        if(!TextUtils.isEmpty(perchString)){
            wordWidth = tvPaint.measureText(perchString);
        }

        // perch becomes a run of spaces at least as wide as perchString and is used as the indent
        // of each wrapped continuation row; if perchString is empty or not narrower than the row,
        // perch stays empty with width 0.
        float perchWidth=0;
        String perch="";
        if(!TextUtils.isEmpty(perchString) && wordWidth < tvWidth){
            perch="";
            perchWidth = tvPaint.measureText(perch);
            while(perchWidth < wordWidth) {
                perch += " ";
                perchWidth = tvPaint.measureText(perch);
            }
        }

        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                boolean lineEmpty = true;
                // The loop index is moved back on overflow, so the loop runs until every character
                // has been placed, whatever count it starts from.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);

                    // A lineWidth near zero past the first character means a break was just
                    // inserted, so the continuation row starts with the indent; the first row of a
                    // long line is never indented.
                    if(lineWidth <0.1f && cnt!=0){
                        sbNewText.append(perch);
                        lineWidth += perchWidth;
                    }

                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    // lineEmpty forces at least one character onto each row even when that
                    // character alone is wider than the row, which keeps the retry below from
                    // looping forever.
                    if (lineWidth <= tvWidth || lineEmpty) {
                        sbNewText.append(ch);
                        lineEmpty = false;
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        lineEmpty = true;
                        // Stepping back makes the next pass retry the overflowing character on the
                        // new row. For example, with a 100 px row, 30 px characters and a 20 px
                        // indent, "abcdef" becomes "abc", then a break, then the indent followed
                        // by "de", then a break, then the indent followed by "f".
                        --cnt;
                    }

                }
            }

            // Each source line ends with a newline here, including the last one.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!originText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    //格式化显示数量
    public static String formatNums(List<InquiryOrderItem> item){

        float minNums = 0 ;
        float maxNums = 0 ;

        // Each item adds its smallest and largest non-null quantity to the two sums. For example,
        // items with (10, 20, null) and (5, 5, 5) give 15.0 and 25.0, shown as "15.0-25.0". Each
        // item needs at least one non-null quantity, or get(0) throws.
        for(int i = 0 ; i < item.size() ; i++){
            List<Float> nums = sortNums(item.get(i).getNum1(), item.get(i).getNum2(), item.get(i).getNum3());
            minNums += nums.get(0);
            maxNums += nums.get(nums.size()-1);
        }

        StringBuffer numString = new StringBuffer();
        // Equal sums print as one value, and an empty list prints "0.0"; appending floats always
        // adds a decimal part, such as "10.0".
        if(minNums == maxNums){
            numString.append(minNums);
        }else{
            numString.append(minNums).append("-").append(maxNums);
        }
        return numString.toString();
    }

    public static String formatNumsQuo(List<QuotationOrderItem> item){

        float minNums = 0 ;
        float maxNums = 0 ;

        for(int i = 0 ; i < item.size() ; i++){
            // Each item contributes only its num1, which goes into both sums; a null num1 leaves
            // the list empty and get(0) throws.
            List<Float> nums = sortNums(item.get(i).getNum1());
            minNums += nums.get(0);
            maxNums += nums.get(nums.size()-1);
        }

        StringBuffer numString = new StringBuffer();
        if(minNums == maxNums){
            numString.append(minNums);
        }else{
            numString.append(minNums).append("-").append(maxNums);
        }
        return numString.toString();
    }

    //格式化显示数量
    //number：数量内容
    private static List<Float> sortNums(String...number){
        // Null entries are skipped and the rest are parsed with Float.valueOf, which throws
        // NumberFormatException on non-numeric text; after sorting, index 0 holds the minimum and
        // the last index holds the maximum.
        if(number == null){
            return null;
        }
        List<Float> mNumbers = new ArrayList<>();
        for(int i = 0;i < number.length ;i++){
                if(number[i] != null){
                mNumbers.add(Float.valueOf(number[i]));
            }
        }
        Collections.sort(mNumbers) ;
        return mNumbers;
    }


    public static String formatNums(String...number){
        // Unlike sortNums, nulls become 0 here, and min is the smallest non-zero value. For
        // example, ("30", null, "10") sorts to [0, 10, 30] and gives "10.0-30.0", while all nulls
        // give "0.0". At least one argument is needed, or reading the last element throws.
        float[] mNumbers = new float[number.length];
        for(int i =0 ; i< number.length; i++){
            if(number[i] == null){
                mNumbers[i] = 0;
            }else{
                mNumbers[i] = Float.valueOf(number[i]);
            }
        }
        Arrays.sort(mNumbers);
        float min=0,max=0;
        for(int i=0; i<mNumbers.length; i++){
          if(mNumbers[i] != 0){
              min = mNumbers[i];
              break;
          }
        }
        max = mNumbers[mNumbers.length - 1];
        if(max == min){
            return String.valueOf(max);
        }else{
            StringBuffer numString = new StringBuffer();
            numString.append(min).append("-").append(max);
            return numString.toString();
        }
    }

    public static String textToSpace(TextView mTextView,String text){
        Paint tvPaint = mTextView.getPaint();
        // Width is measured with the view's own Paint, so the result depends on that view's font
        // and text size; empty text gives "".
        float width = tvPaint.measureText(text);
        String spaceStr = "";
        while(tvPaint.measureText(spaceStr) < width){
            spaceStr += " ";
        }
        return spaceStr;
    }


    //设置右边的图标
    public static void setDrawalbeRight(Context context, Drawable drawable, TextView textView, boolean b) {
        // setCompoundDrawables uses the drawable's existing bounds, so the bounds must be set
        // first or the icon draws with whatever bounds it already has.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The padding is set even when b is false and the drawable is removed.
        textView.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.ime_uni_20));
        if(b){
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    //切分技术要求（不带截取的）
    public static String splitTechnicsText(InquiryOrderItem mInquiryOrderItem){
        boolean hasNoPic = false;
        String technicsRequirements = "";
        // hasNoPic is true only when the flag equals 1; a null flag counts as false.
        if(mInquiryOrderItem.getHasNoPic() != null && mInquiryOrderItem.getHasNoPic() == 1){
            hasNoPic = true;
        }
        // When tags are missing or format to blank, one of two placeholder strings is returned,
        // chosen by hasNoPic.
        if(mInquiryOrderItem.getTags() == null){
            if(hasNoPic) {
                technicsRequirements = "\u2014\u2014";
            } else {
                technicsRequirements = "\u8be6\u89c1\u56fe\u7eb8";
            }
        } else {
            String technics = spliteTechnics(mInquiryOrderItem.getTags());
            if (technics.trim().length() == 0) {
                if (hasNoPic) {
                    technicsRequirements = "\u2014\u2014";
                } else {
                    technicsRequirements = "\u8be6\u89c1\u56fe\u7eb8";
                }
            } else {
                technicsRequirements = technics;
            }
        }
        return technicsRequirements;
    }

    //切分技术要求（不带截取的）
    public static String splitTechnicsText(InquiryOrder mInquiryOrderItem){
        // Unlike the item overloads, a missing tag string gives "" rather than a placeholder, and
        // a blank formatted result is returned as is.
        if(mInquiryOrderItem.getTags() == null){
            return "";
        } else {
            return spliteTechnics(mInquiryOrderItem.getTags());
        }
    }

    //格式化技术要求
    public static String spliteTechnics(String tags){
        // The regex escapes the dot, so tags split on literal dots. Empty pieces are skipped, and
        // split drops trailing empties, so the last piece is never empty and no separator dangles
        // at the end. For example, "a.b..c" joins as a, b and c with the separator after a and b
        // only.
        String[] spStr = tags.split("\\.");
        String tagsStr = "";
        if (spStr.length > 0) {
            for (int i = 0; i < spStr.length; i++) {
                if (spStr[i].length() != 0) {
                    if (i < (spStr.length - 1)) {
                        tagsStr += spStr[i] + "\u3001";
                    } else {
                        tagsStr += spStr[i];
                    }
                }
            }
        }
        return tagsStr.trim();
    }

    //技术要求
    public static String splitTechnicsText(TradeOrderItem tradeOrderItem) {
        String technicsRequirements = "";
        // This overload always uses the same placeholder and has no no-picture case.
        if(tradeOrderItem.getTags() == null){
            technicsRequirements = "\u8be6\u89c1\u56fe\u7eb8";
        } else {
            String technics = spliteTechnics(tradeOrderItem.getTags());
            if (technics.trim().length() == 0) {
                technicsRequirements = "\u8be6\u89c1\u56fe\u7eb8";
            } else {
                technicsRequirements = technics;
            }
        }
        return technicsRequirements;
    }

    /**
     * A numeric keyboard that also allows a decimal point and a minus sign; the field is public,
     * static and mutable, so a change to it affects every later setInputPriceText call.
     */
    public static int inputType=InputType.TYPE_CLASS_NUMBER
            | InputType.TYPE_NUMBER_FLAG_DECIMAL
            | InputType.TYPE_NUMBER_FLAG_SIGNED;

    public static void setInputPriceText(EditText priceText, BigDecimal price) {
        String pricePer = ImeDecimalFormat.format(price);
        priceText.setInputType(inputType);
        // Every field set up here receives the same shared filters array, holding one
        // SignBigDecimalFilter instance.
        priceText.setFilters(filters);

        // Zero is detected by comparing the formatted text with "0.00"; a zero price then shows
        // blank in an enabled field so the user can type, and "0.00" in a disabled one.
        if (isEmpty(pricePer) || pricePer.equals("0.00")) {
            if (priceText.isEnabled()) {
                priceText.setText("");
            } else {
                priceText.setText("0.00");
            }
        } else {
            priceText.setText(pricePer);
        }
    }


    /**
     * Static initializers run in textual order when the class loads, so filters is assigned before
     * any method can use it.
     */
    public static InputFilter[] filters= new InputFilter[]{
            new SignBigDecimalFilter()
    };

    public static String getStringSpace(TextView mTextView,String compared,String maxStr){
        Paint tvPaint = mTextView.getPaint();
        float comparedWidth = tvPaint.measureText(compared);
        float maxWidth = tvPaint.measureText(maxStr);
        String spaceStr = "";
        // Adds spaces until compared plus padding is at least as wide as maxStr. For example, with
        // compared at 40 px, maxStr at 100 px and a 10 px space, this gives 6 spaces; if compared
        // is already at least as wide, it gives "".
        while(tvPaint.measureText(spaceStr) + comparedWidth < maxWidth){
            spaceStr += " ";
        }
        return spaceStr;
    }

    public static void setTextStroke(Context context, TextView mTextView,int color){
        mTextView.setTextColor(color);
        // The view's background must be a GradientDrawable, such as a shape drawable, or this cast
        // throws ClassCastException; the stroke width comes from ime_uni_2, and the stroke uses
        // the same color as the text.
        GradientDrawable gd = (GradientDrawable) mTextView.getBackground();
        gd.setStroke((int) context.getResources().getDimension(R.dimen.ime_uni_2),color);
    }

}
