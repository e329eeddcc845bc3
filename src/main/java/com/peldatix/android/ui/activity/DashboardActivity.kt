/*
 * Concrete dashboard activity; all behavior comes from DashboardActivityBase.
 */
package com.peldatix.android.ui.activity

class DashboardActivity : DashboardActivityBase()
