/*
 * Holds the stylesheet for rich-text pages as one fixed string returned by getCss, with nothing
 * computed at run time. The video rules work like a small state machine keyed on class names on
 * the wrapper and the cover, so the page script that toggles those classes must use the same names
 * as these rules.
 */
package com.prinorex.fansjcc.html

/**
 * 富文本页注入的样式：图片链接与自绘视频控件（.sln-v-* 由页面脚本生成）。
 */
internal object RichTextCss {

    /**
     * The wrapper is a 16:9 box: its height is 0 and its padding-top is 56.25% of the width (9 /
     * 16 = 0.5625), and the video and cover are positioned absolutely to fill it. The controls
     * start at opacity 0. Under sln-v-ctrl they are all shown; under sln-v-idle only the centre
     * button is. Without sln-v-ctrl the bar ignores taps. The cover fades out over 280 ms when
     * sln-v-cover-hiding is added. trimIndent only drops the blank first and last lines, since the
     * rules already start at column zero.
     */
    fun getCss(): String = """
a.sln-img-link{display:block;text-decoration:none;-webkit-tap-highlight-color:transparent;}
a.sln-img-link img{display:block;max-width:100%;height:auto;}
.sln-v-wrap{position:relative;width:100%;height:0;padding-top:56.25%;overflow:hidden;background:#000;margin:8px 0;}
.sln-v-wrap video.sln-video{position:absolute;left:0;top:0;width:100%;height:100%;object-fit:contain;background:#000;}
.sln-v-cover{position:absolute;left:0;top:0;width:100%;height:100%;object-fit:contain;background:#000;opacity:0;pointer-events:none;display:none;transition:opacity 280ms ease;}
.sln-v-cover.sln-v-cover-show{display:block;opacity:1;}
.sln-v-cover.sln-v-cover-show.sln-v-cover-hiding{opacity:0;}
.sln-v-center{position:absolute;left:50%;top:50%;width:48px;height:48px;margin:-24px 0 0 -24px;z-index:3;}
.sln-v-center img{width:100%;height:100%;display:block;}
.sln-v-grad{position:absolute;left:0;right:0;bottom:0;height:56px;z-index:2;pointer-events:none;background:linear-gradient(to bottom,rgba(0,0,0,0),rgba(0,0,0,0.6));}
.sln-v-bar{position:absolute;left:0;right:0;bottom:0;height:40px;z-index:3;display:flex;align-items:center;padding:0 10px;box-sizing:border-box;}
.sln-v-time{color:#fff;font-size:12px;min-width:38px;text-align:center;}
.sln-v-seek{flex:1;margin:0 6px;height:4px;accent-color:#fff;}
.sln-v-fs{display:block;width:24px;height:24px;margin-left:6px;}
.sln-v-fs img{width:100%;height:100%;display:block;}
.sln-v-center,.sln-v-grad,.sln-v-bar{opacity:0;transition:opacity 200ms ease;}
.sln-v-wrap.sln-v-ctrl .sln-v-center,.sln-v-wrap.sln-v-ctrl .sln-v-grad,.sln-v-wrap.sln-v-ctrl .sln-v-bar{opacity:1;}
.sln-v-wrap.sln-v-idle .sln-v-center{opacity:1;}
.sln-v-wrap.sln-v-idle .sln-v-grad,.sln-v-wrap.sln-v-idle .sln-v-bar{opacity:0;pointer-events:none;}
.sln-v-wrap:not(.sln-v-ctrl) .sln-v-bar{pointer-events:none;}
""".trimIndent()
}
