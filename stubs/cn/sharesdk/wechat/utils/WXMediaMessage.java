// Stand-in for ShareSDK's WeChat utils (cn.sharesdk.wechat.utils), written for this project: only the
// members the app calls. A message WeChat sends to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    /** The content of the message. */
    public IMediaObject mediaObject;

    /** Content of a WeChat message. */
    public interface IMediaObject {
    }
}
