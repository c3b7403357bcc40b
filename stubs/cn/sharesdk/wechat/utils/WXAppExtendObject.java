// Stand-in for ShareSDK's WeChat utils (cn.sharesdk.wechat.utils), written for this project: only the
// members the app calls. Message content carrying app-defined extra information.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
