// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (Firebase Dynamic Links is not served here):
// the short link made for a dynamic link.
package com.google.firebase.dynamiclinks

import android.net.Uri

class ShortDynamicLink(val shortLink: Uri?)
