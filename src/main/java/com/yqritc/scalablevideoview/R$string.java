/*
 * Maps each string resource name of this package to an int identifier, so code can refer to a
 * string by name instead of by number. All members are static constants, and nothing here holds
 * state or runs logic.
 */
package com.yqritc.scalablevideoview;

public final class R$string {
        public static final int status_bar_notification_info_overflow = 2131755115;
        /**
         * The private constructor stops anyone from creating an instance of this holder of
         * constants.
         */
        private R$string() {
        }

        /**
         * The abc constants are listed in ascending value order. Each one is a static final int
         * set from a literal, so the compiler copies its value into the code that uses it.
         */
        public static final int abc_action_bar_home_description = 2131755009;
        public static final int abc_action_bar_up_description = 2131755010;
        public static final int abc_action_menu_overflow_description = 2131755011;
        public static final int abc_action_mode_done = 2131755012;
        public static final int abc_activity_chooser_view_see_all = 2131755013;
        public static final int abc_activitychooserview_choose_application = 2131755014;
        public static final int abc_capital_off = 2131755015;
        public static final int abc_capital_on = 2131755016;
        public static final int abc_search_hint = 2131755027;
        public static final int abc_searchview_description_clear = 2131755028;
        public static final int abc_searchview_description_query = 2131755029;
        public static final int abc_searchview_description_search = 2131755030;
        public static final int abc_searchview_description_submit = 2131755031;
        public static final int abc_searchview_description_voice = 2131755032;
        public static final int abc_shareactionprovider_share_with = 2131755033;
        public static final int abc_shareactionprovider_share_with_application = 2131755034;
        public static final int abc_toolbar_collapse_description = 2131755035;
    }
