// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (Firebase Dynamic Links is not served
// here): the deep link an opened dynamic link carries, if any.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
