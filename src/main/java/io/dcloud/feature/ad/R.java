package io.dcloud.feature.ad;

final public class R {
    private R()
    {
    }
    final public static class layout
    {
        private layout()
        {
        }
        public final static int ad_360_large_pic = 0x7F09001B;
        public final static int ad_360_large_video = 0x7F09001C;
        public final static int ad_base_large_pic = 0x7F09001E;
        public final static int ad_base_large_video = 0x7F09001F;
        public final static int ad_base_small_pic = 0x7F090020;
        public final static int ad_base_group_pic = 0x7F09001D;
        public final static int ad_gdt_large_pic = 0x7F090024;
        public final static int ad_gdt_large_video = 0x7F090025;
        public final static int ad_gdt_small_pic = 0x7F090026;
        public final static int ad_gdt_group_pic = 0x7F090023;
        public final static int ad_include_ad_text = 0x7F090027;
        public final static int ad_include_download_btn = 0x7F090028;
        public final static int ad_include_icon_source = 0x7F090029;
        public final static int ad_include_title_creative_btn = 0x7F09002A;
    }
    final public static class id
    {
        private id()
        {
        }
        public final static int adText = 0x7F07001B;
        public final static int gdt_rootWrapper = 0x7F070085;
        public final static int tv_listitem_ad_desc = 0x7F0701F7;
        public final static int iv_listitem_image3 = 0x7F0700D6;
        public final static int iv_listitem_image2 = 0x7F0700D5;
        public final static int iv_listitem_image1 = 0x7F0700D4;
        public final static int iv_listitem_image = 0x7F0700D3;
        public final static int tv_listitem_ad_title = 0x7F0701F9;
        public final static int iv_listitem_video = 0x7F0700D7;
        public final static int tv_listitem_ad_source = 0x7F0701F8;
        public final static int iv_listitem_icon = 0x7F0700D2;
        public final static int iv_listitem_dislike = 0x7F0700D1;
        public final static int native_root = 0x7F0700EB;
        public final static int btn_listitem_stop = 0x7F070042;
        public final static int btn_listitem_remove = 0x7F070041;
        public final static int btn_listitem_creative = 0x7F070040;
        public final static int icon_source_layout = 0x7F0700C5;
        public final static int ad_contentPanel = 0x7F07001C;
        public final static int ad_title_creative_btn_layout = 0x7F070026;
        public final static int layout_image_group = 0x7F0700D8;
        public final static int rootWrapper_360 = 0x7F070113;
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int ak_layer_ad_bg = 0x7f060056;
        public static final int ak_layer_ad_btn = 0x7f060057;
    }
}
