/*
 * Turns the attributes of an inflated view into SkinAttr entries for later re-skinning.
 * parseSkinAttrs keeps an attribute only when findSkinType matches its name to a SkinType and
 * resolveResourceName maps its value to an entry name listed in SkinConfig.allowedEntries.
 */
package com.sytetor.financing.common.skinframe.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.sytetor.financing.common.skinframe.attr.SkinAttr;
import com.sytetor.financing.common.skinframe.attr.SkinType;
import com.sytetor.financing.common.skinframe.config.SkinConfig;

import java.util.ArrayList;
import java.util.List;

public class SkinAttrSupport {
    /**
     * 获取SkinAttr的集合
     */
    public static List<SkinAttr> parseSkinAttrs(Context context, AttributeSet attrs) {
        // An empty list comes back when no attribute qualifies; null is never returned.
        List<SkinAttr> skinAttrs = new ArrayList<>();
        int attrLength = attrs.getAttributeCount();
        for (int i = 0; i < attrLength; i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);

            // 判断属性名称并过滤
            SkinType skinType = findSkinType(attrName);
            if (skinType != null) {
                // 获取替身的名字
                String resourceName = resolveResourceName(context, attrValue);
                if (!TextUtils.isEmpty(resourceName)) {
                    skinAttrs.add(new SkinAttr(resourceName, skinType));

                }
            }
        }
        return skinAttrs;
    }

    /**
     * 获取替身的名字
     */
    private static String resolveResourceName(Context context, String attrValue) {
        if (TextUtils.isEmpty(attrValue)) {
            return null;
        }
        // Compiled layout references arrive as @ followed by the decimal resource id, so the id is
        // parsed after the sign is stripped. Theme references, literal colours and other values
        // return null.
        if (attrValue.startsWith("@")) {
            attrValue = attrValue.substring(1);
            try{
                int resId = Integer.parseInt(attrValue);
                String resourceEntryName = context.getResources().getResourceEntryName(resId);
                if(SkinConfig.allowedEntries.contains(resourceEntryName)){
                    return resourceEntryName;
                }else{
                    return null;
                }
            }catch (Exception ignore){
                return null;
            }
        }

        return null;
    }

    /**
     * 根据属性名称判断是否需要更换皮肤
     */
    private static SkinType findSkinType(String attrName) {
        // Scans all SkinType values in order; the first type whose attribute name equals attrName
        // wins.
        SkinType[] skinTypes = SkinType.values();
        for (SkinType skinType : skinTypes) {
            if (skinType.getAttrName().equals(attrName)) {
                return skinType;
            }
        }
        return null;
    }
}
