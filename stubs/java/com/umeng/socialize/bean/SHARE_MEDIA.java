// Stand-in for Umeng social's share-target type, which no registry serves. The one target there is
// here is Android's share sheet (the share module's stand-in, OnekeyShare).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    OTHER_APPS
}
