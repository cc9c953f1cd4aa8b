/*
 * Renders rich-text HTML inside a WebView that sizes itself to its content, turns content images
 * into preview links and replaces video controls with custom ones whose cover frames can be
 * grabbed natively. loadContent stores the body per WebView, sets an estimated height and loads a
 * generated page. The injected script then calls back through two JavaScript bridges. Height ticks
 * re-run relayoutFromTick. Image lists, poster requests and jcc-image/jcc-video links reach
 * PosterMediaBridge. All per-view state lives in maps keyed by System.identityHashCode of the
 * WebView, so setupWebView must run before loadContent and clearState must run when the view is
 * dropped.
 */
package com.prinorex.fansjcc.html

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.local.ExoPlayerParams
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.starlightnews.detail.ImageUrlExtractor
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * 富文本 WebView：按内容自适应高度，图片点击预览，视频控件与原生截帧封面。
 */
object PosterWebHelper {

    /**
     * Per-WebView object exposed to page script as StarLightNewsMediaBridge. It keeps the page's
     * image list for preview and the native cover files by token, and turns clicks into the
     * onPosterList/onVideoUrl callbacks or the player.
     */
    class PosterMediaBridge(
        private val webView: WebView,
        private val onPosterList: ((List<String>, Int) -> Unit)?,
        private val onVideoUrl: ((String) -> Unit)?
    ) {
        /**
         * Replaced as a whole list, never mutated in place, and read by dispatchImage when an
         * image link is tapped.
         */
        @Volatile
        private var posterUrls: List<String> = emptyList()

        /**
         * Uptime of the last accepted image or video click; allowEvent uses it for both kinds, so
         * the two share one 500 ms window.
         */
        @Volatile
        private var lastCollectMs: Long = 0L

        /**
         * Maps a wrap token to its cover file. It is written on the poster executor thread and
         * read by posterResponse while the WebView intercepts requests off the main thread, hence
         * a concurrent map.
         */
        private val posterFiles = ConcurrentHashMap<String, File>()

        /**
         * Called from loadContent so a new document never previews or serves covers left over from
         * the previous one.
         */
        fun clearImages() {
            posterUrls = emptyList()
            posterFiles.clear()
        }

        /**
         * Page script sends a JSON array of image URLs here. JavaScript interface methods run off
         * the main thread, so the parse and store are posted to the WebView's thread.
         */
        @JavascriptInterface
        fun registerImages(urlsJson: String?) {
            Log.i("SlnVideoPoster", "registerImages len=${urlsJson?.length ?: 0}")
            webView.post { update(urlsJson) }
        }

        /**
         * Lets page script write into logcat under the same tag as the native poster logs.
         */
        @JavascriptInterface
        fun debugLog(message: String?) {
            Log.e("SlnVideoPoster", "js: ${message.orEmpty()}")
        }

        fun onImageClicked(index: Int, src: String?) {
            webView.post { dispatchImage(index, src) }
        }

        /**
         * Page-script entry point for one video cover; null arguments become empty strings, which
         * enqueuePoster then skips.
         */
        @JavascriptInterface
        fun requestVideoPoster(videoUrl: String?, token: String?) {
            enqueuePoster(videoUrl.orEmpty(), token.orEmpty())
        }

        /**
         * Produces a cover for the video at videoUrl and hands it back to the wrap tagged with
         * token via window.__slnOnNativePoster. Work runs on the shared single-thread executor, so
         * covers are made one at a time in request order. Tokens come from the page as 'sln' plus
         * a timestamp and a random number.
         */
        fun enqueuePoster(videoUrl: String, token: String) {
            val url = videoUrl.trim()
            val t = token.trim()
            // Both values are needed: the URL to grab the frame and the token to find the wrap
            // again in the page.
            if (url.isEmpty() || t.isEmpty()) {
                log(webView.context, "enqueue skip empty")
                return
            }
            log(webView.context, "enqueue token=$t urlLen=${url.length}")
            // Frame grabbing and file IO stay off the main thread; the single executor also
            // serialises requests from every WebView.
            executor.execute {
                // All covers share one cache subfolder; mkdirs is harmless when it already exists.
                val cacheDir = File(webView.context.cacheDir, "sln_posters").apply { mkdirs() }
                val file = VideoPosterHelper.ensureCoverFile(url, cacheDir)
                if (file == null) {
                    log(webView.context, "native poster null token=$t")
                    return@execute
                }
                // Stored before the page is told, so the sln.local URL below can already be served
                // when the page requests it.
                posterFiles[t] = file
                val dataUri = if (PosterJobCollector.isReady()) {
                    VideoPosterHelper.coverDataUri(url, cacheDir) ?: "https://sln.local/poster/$t"
                } else {
                    "https://sln.local/poster/$t"
                }
                log(
                    webView.context,
                    "enqueue ok token=$t file=${file.length()} injectLen=${dataUri.length}"
                )
                // evaluateJavascript must run on the WebView's thread. The isTracked check drops
                // results that arrive after clearState, and JSONObject.quote turns both values
                // into safe JS string literals.
                webView.post {
                    if (isTracked(webView)) {
                        webView.evaluateJavascript(
                            "window.__slnOnNativePoster&&window.__slnOnNativePoster(${
                                JSONObject.quote(
                                    t
                                )
                            },${JSONObject.quote(dataUri)});",
                            null
                        )
                    }
                }
            }
        }

        /**
         * Used by posterResponse; returns null for tokens not yet or never produced.
         */
        fun getPosterFile(token: String): File? = posterFiles[token]

        // 解析页面上报的封面任务，筛选后逐个入队截帧
        fun collectPosters(rawJson: String?) {
            log(webView.context, "collect enter rawLen=${rawJson?.length ?: -1}")
            // A malformed payload is logged and treated as no jobs rather than stopping the
            // caller.
            val all = try {
                PosterJobCollector.parseJobs(rawJson)
            } catch (e: Exception) {
                log(webView.context, "collect parse crash: ${e.message}")
                emptyList()
            }
            // Only the filtered subset is enqueued; the log line shows parsed versus run counts.
            val jobs = PosterJobCollector.filterJobs(all)
            log(webView.context, "collect jobs=${all.size} run=${jobs.size}")
            for (job in jobs) {
                enqueuePoster(job.videoUrl, job.token)
            }
        }

        fun onVideoClicked(videoUrl: String) {
            webView.post { playVideo(videoUrl) }
        }

        /**
         * Opens the preview at the tapped image. If the page never registered a list, the tapped
         * URL alone becomes a one-item list. A click inside the 500 ms window of a previous one is
         * dropped.
         */
        private fun dispatchImage(clickedIndex: Int, clickedSrc: String?) {
            if (!allowEvent()) return
            var list = posterUrls
            val clicked = clickedSrc?.trim().orEmpty()
            // Example: posterUrls empty and clickedSrc " a.jpg " gives list [a.jpg].
            if (list.isEmpty() && clicked.isNotEmpty()) {
                list = listOf(clicked)
            }
            if (list.isEmpty()) return

            var index = clickedIndex
            // An index outside the list is replaced by the position of the clicked URL, or 0 when
            // no URL came with the link.
            if (index < 0 || index >= list.size) {
                index = if (clicked.isNotEmpty()) ImageUrlExtractor.indexOfUrl(list, clicked) else 0
            }

            // clampIndex keeps the final index inside 0 until list.size even when indexOfUrl found
            // no match.
            onPosterList?.invoke(list, ImageUrlExtractor.clampIndex(list.size, index))
        }

        /**
         * Starts external playback for a trimmed, non-empty URL, after the same click debounce as
         * images.
         */
        private fun playVideo(videoUrl: String) {
            if (!allowEvent()) return
            val url = videoUrl.trim()
            if (url.isEmpty()) return
            // In-page videos are paused first so their audio does not continue under the player.
            pauseVideos(webView)
            // invoke returns Unit when the callback exists, so Navigator.openExoPlayer runs only
            // when no onVideoUrl callback was given.
            onVideoUrl?.invoke(url) ?: Navigator.openExoPlayer(
                webView.context,
                ExoPlayerParams(url)
            )
        }

        /**
         * Ignores lists from a page whose WebView was cleared; parseUrlList drops blank entries.
         */
        private fun update(urlsJson: String?) {
            if (!isTracked(webView)) return
            posterUrls = parseUrlList(urlsJson)
        }

        /**
         * Example: accepted at 1000 ms, then a tap at 1300 ms is refused (300 < 500) and
         * lastCollectMs stays 1000; a tap at 1600 ms passes and becomes the new reference.
         */
        private fun allowEvent(): Boolean {
            val now = SystemClock.uptimeMillis()
            if (now - lastCollectMs < 500L) return false
            lastCollectMs = now
            return true
        }
    }

    /**
     * Client that routes custom link schemes to the bridge, serves natively produced covers from
     * sln.local, and after each page load injects the image/video binding script and starts the
     * height passes.
     */
    class PosterWebViewClient(
        private val posterBridge: PosterMediaBridge
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean = handleUrl(view, request.url?.toString())

        /**
         * Older overload kept so both callback styles route through the same handleUrl rules.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String?
        ): Boolean = handleUrl(view, url)

        fun posterResponse(uri: Uri?): WebResourceResponse? {
            if (uri == null) return null
            if (uri.host != "sln.local") return null
            val path = uri.path.orEmpty()
            if (!path.startsWith("/poster/")) return null
            // Example: path "/poster/sln123/x" gives token "sln123"; anything after the next slash
            // is ignored.
            val token = path.substringAfter("/poster/").substringBefore('/')
            if (token.isEmpty()) return null
            val file = posterBridge.getPosterFile(token) ?: return null
            if (!file.exists()) return null
            // Opening the stream can fail if the file vanished after the exists check; that yields
            // null instead of a broken response.
            return try {
                WebResourceResponse(
                    PosterJobCollector.getMimeType(),
                    PosterJobCollector.placeholder(),
                    FileInputStream(file)
                )
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Runs for every request of the page; only sln.local poster URLs are answered here.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return posterResponse(request?.url) ?: super.shouldInterceptRequest(view, request)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldInterceptRequest(
            view: WebView?,
            url: String?
        ): WebResourceResponse? {
            // A blank URL cannot be parsed into a poster path and gets no response.
            if (url.isNullOrBlank()) return null
            return posterResponse(Uri.parse(url)) ?: super.shouldInterceptRequest(view, url)
        }

        /**
         * After the page loads, injects one script that adapts content images and videos, then
         * drives several height passes and a delayed native-cover sweep. Pages of untracked
         * WebViews are left alone.
         */
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            if (!isTracked(view)) return
            // Same key scheme as every state map in PosterWebHelper.
            val key = System.identityHashCode(view)
            // Read once here, so the height passes started by this page keep this callback even if
            // setupWebView later replaces it.
            val heightListener = heightCallbacks[key]

            // The script defines window.starlightNewsHeightTick, which calls HeightTickBridge;
            // tick() fires it after two animation frames so layout has settled. Content images,
            // meaning IMG outside .sln-v-wrap whose src lacks 'ic_sln_', get wrapped in jcc-image
            // links and their URLs go to registerImages. Each video is wrapped in a 16:9 box with
            // cover, centre button and seek bar. An existing poster that loads as an image within
            // 2500 ms becomes the cover; otherwise requestVideoPoster is called with the wrap's
            // token.
            view.evaluateJavascript(
                """
        (function(){
          window.starlightNewsHeightTick=function(){
            try{StarLightNewsBridge.onHeightTick();}catch(e){}
          };
          var tick=function(){
            requestAnimationFrame(function(){
              requestAnimationFrame(function(){
                window.starlightNewsHeightTick&&window.starlightNewsHeightTick();
              });
            });
          };
          function isContentImage(img){
            if(!img || img.tagName!=='IMG') return false;
            if(img.closest&&img.closest('.sln-v-wrap')) return false;
            var s=img.getAttribute('src')||img.src||'';
            if(s.indexOf('ic_sln_')>=0) return false;
            return true;
          }
          function bindImageLink(img, index, src){
            img.style.maxWidth='100%';
            img.style.height='auto';
            img.style.cursor='pointer';
            img.removeAttribute('width');
            img.removeAttribute('height');
            var href='jcc-image://preview?i='+index+'&u='+encodeURIComponent(src||'');
            var a=img.closest&&img.closest('a');
            if(a){
              a.setAttribute('href', href);
              if(a.classList) a.classList.add('sln-img-link');
              else a.className=((a.className||'')+' sln-img-link').trim();
            }else if(img.parentNode){
              a=document.createElement('a');
              a.className='sln-img-link';
              a.setAttribute('href', href);
              img.parentNode.insertBefore(a, img);
              a.appendChild(img);
            }
            if(img.complete){tick();} else {img.onload=tick;img.onerror=tick;}
          }
          function fmt(t){
            t=Math.max(0,Math.floor(t||0));
            var m=Math.floor(t/60), s=t%60;
            return (m<10?'0':'')+m+':'+(s<10?'0':'')+s;
          }
          function videoSrc(v){
            var s=v.currentSrc||v.src||'';
            if(s) return s;
            var srcEl=v.querySelector&&v.querySelector('source');
            if(srcEl){return srcEl.currentSrc||srcEl.src||srcEl.getAttribute('src')||'';}
            return '';
          }
          function pauseOthers(except){
            var all=document.getElementsByTagName('video');
            for(var i=0;i<all.length;i++){
              if(all[i]!==except){try{all[i].pause();}catch(e){}}
            }
          }
          function syncCenter(wrap, playing){
            var img=wrap.querySelector('.sln-v-center img');
            if(!img) return;
            img.src=playing?'ic_sln_pause.png':'ic_sln_play.png';
          }
          function showCtrl(wrap, show){
            if(show){wrap.classList.add('sln-v-ctrl');wrap.classList.remove('sln-v-idle');}
            else{wrap.classList.remove('sln-v-ctrl');}
          }
          function armHide(wrap){
            if(wrap._slnHideTimer) clearTimeout(wrap._slnHideTimer);
            wrap._slnHideTimer=setTimeout(function(){
              var v=wrap.querySelector('video');
              if(v && !v.paused && !v.ended){showCtrl(wrap,false);}
            },3000);
          }
          function bindVideo(v){
            try{
              v.removeAttribute('controls');
              v.setAttribute('playsinline','');
              v.setAttribute('webkit-playsinline','');
              v.classList.add('sln-video');
              var parent=v.parentNode;
              if(!parent) return;
              // 加载前可能已包 .sln-v-wrap：复用，勿 early-return（否则控件不绑、比例可能被改坏）
              var wrap=v.closest&&v.closest('.sln-v-wrap');
              if(wrap && wrap.getAttribute('data-sln-ready')==='1') return;
              if(!wrap){
                wrap=document.createElement('div');
                wrap.className='sln-v-wrap sln-v-idle';
                parent.insertBefore(wrap,v);
                wrap.appendChild(v);
              }
              if(!wrap.getAttribute('data-sln-token')){
                wrap.setAttribute('data-sln-token','sln'+String(Date.now())+String(Math.floor(Math.random()*1e6)));
              }
              var cover=wrap.querySelector('.sln-v-cover');
              if(!cover){
                cover=document.createElement('img');
                cover.className='sln-v-cover';
                cover.alt='';
                wrap.appendChild(cover);
              }
              var center=wrap.querySelector('.sln-v-center');
              if(!center){
                center=document.createElement('div');
                center.className='sln-v-center';
                center.innerHTML='<img src="ic_sln_play.png" alt="play"/>';
                wrap.appendChild(center);
              }
              if(!wrap.querySelector('.sln-v-grad')){
                var grad=document.createElement('div');
                grad.className='sln-v-grad';
                wrap.appendChild(grad);
              }
              var bar=wrap.querySelector('.sln-v-bar');
              if(!bar){
                bar=document.createElement('div');
                bar.className='sln-v-bar';
                bar.innerHTML=
                  '<span class="sln-v-time sln-v-curr">00:00</span>'+
                  '<input class="sln-v-seek" type="range" min="0" max="1000" value="0" step="1"/>'+
                  '<span class="sln-v-time sln-v-dur">00:00</span>'+
                  '<a class="sln-v-fs" href="#"><img src="ic_sln_fullscreen.png" alt="fs"/></a>';
                wrap.appendChild(bar);
              }
              var seek=bar.querySelector('.sln-v-seek');
              var currEl=bar.querySelector('.sln-v-curr');
              var durEl=bar.querySelector('.sln-v-dur');
              var fs=bar.querySelector('.sln-v-fs');
              function fixSize(){
                try{
                  // 先保持 CSS padding-top 16:9；宽度已知后改成等高像素，量高更稳且视觉不变
                  var w=wrap.clientWidth||wrap.getBoundingClientRect().width||0;
                  if(w<=0){w=(document.body&&document.body.clientWidth)||window.innerWidth||0;}
                  wrap.style.position='relative';
                  wrap.style.width='100%';
                  wrap.style.overflow='hidden';
                  wrap.style.background='#000';
                  if(w>0){
                    var h=Math.round(w*9/16);
                    wrap.style.paddingTop='0';
                    wrap.style.height=h+'px';
                    wrap.style.minHeight=h+'px';
                  }else{
                    wrap.style.height='0';
                    wrap.style.paddingTop='56.25%';
                    wrap.style.minHeight='0';
                  }
                  v.style.position='absolute';
                  v.style.left='0';
                  v.style.top='0';
                  v.style.right='0';
                  v.style.bottom='0';
                  v.style.width='100%';
                  v.style.height='100%';
                  v.style.margin='0';
                  v.style.objectFit='contain';
                  v.style.background='#000';
                }catch(e){}
              }
              fixSize();
              wrap.setAttribute('data-sln-ready','1');
              function updateUi(){
                var d=v.duration;
                if(isFinite(d) && d>0){
                  durEl.textContent=fmt(d);
                  seek.value=String(Math.round((v.currentTime/d)*1000));
                }
                currEl.textContent=fmt(v.currentTime);
              }
              function refreshFsHref(){
                var url=videoSrc(v);
                fs.setAttribute('href', url ? ('jcc-video://play?url='+encodeURIComponent(url)) : '#');
              }
              function resolvePoster(video){
                try{
                  var token=wrap.getAttribute('data-sln-token')||'';
                  var coverEl=wrap.querySelector('.sln-v-cover');
                  function showCover(src){
                    if(!coverEl||!src){return;}
                    coverEl.onload=function(){
                      coverEl.classList.remove('sln-v-cover-hiding');
                      coverEl.classList.add('sln-v-cover-show');
                      try{video.setAttribute('poster',src);}catch(e){}
                      tick();
                    };
                    coverEl.onerror=function(){
                      try{
                        coverEl.removeAttribute('src');
                        coverEl.classList.remove('sln-v-cover-show');
                        coverEl.classList.remove('sln-v-cover-hiding');
                      }catch(e){}
                    };
                    coverEl.src=src;
                  }
                  function shouldProbeAsImage(u){
                    var s=String(u||'');
                    if(!s){return false;}
                    if(/mpvideo\.qpic\.cn/i.test(s)){return false;}
                    if(/x-oss-process=video\/snapshot/i.test(s)){return true;}
                    if(/\.mp4(\?|#|$)/i.test(s)&&!/x-oss-process=/i.test(s)){return false;}
                    return true;
                  }
                  function requestNative(){
                    // 不设 _slnPosterReq：JS 桥在部分机型会静默失败，留给 COLLECT_POSTER_JOBS_JS 去重截帧
                    try{
                      var u=video.getAttribute('src')||videoSrc(video);
                      try{StarLightNewsMediaBridge.debugLog('requestNative token='+token+' urlLen='+(u?u.length:0));}catch(e){}
                      if(u&&token){
                        StarLightNewsMediaBridge.requestVideoPoster(u,token);
                      }
                    }catch(e){
                      try{StarLightNewsMediaBridge.debugLog('requestNative err:'+e);}catch(e2){}
                    }
                  }
                  function paintFirstFrame(){
                    try{
                      if(wrap._slnPaintReq){return;}
                      wrap._slnPaintReq=true;
                      wrap._slnPainting=true;
                      try{video.removeAttribute('poster');}catch(e){}
                      video.muted=true;
                      video.setAttribute('muted','');
                      video.setAttribute('playsinline','');
                      video.setAttribute('webkit-playsinline','');
                      try{video.preload='auto';}catch(e){}
                      var finished=false;
                      function finish(){
                        if(finished){return;}
                        finished=true;
                        try{
                          video.removeEventListener('timeupdate',onFrame);
                          video.removeEventListener('playing',onFrame);
                        }catch(e){}
                        try{video.pause();}catch(e){}
                        // 不 seek 回 0：Android WebView 归零常把已绘首帧清成黑屏
                        try{
                          if((video.currentTime||0)<0.05){video.currentTime=0.12;}
                        }catch(e){}
                        wrap._slnPainting=false;
                        try{
                          wrap.classList.add('sln-v-idle');
                          syncCenter(wrap,false);
                          showCtrl(wrap,false);
                        }catch(e){}
                        tick();
                      }
                      function onFrame(){
                        if(finished){return;}
                        if((video.currentTime||0)>=0.05 || video.readyState>=3){
                          finish();
                        }
                      }
                      function kick(){
                        try{
                          video.addEventListener('timeupdate',onFrame);
                          video.addEventListener('playing',onFrame);
                        }catch(e){}
                        var p=null;
                        try{p=video.play();}catch(e){finish();return;}
                        if(p&&p.then){
                          p.then(function(){
                            setTimeout(function(){
                              try{
                                if(!finished && (video.currentTime||0)<0.05){
                                  video.currentTime=0.12;
                                }
                              }catch(e){}
                            },120);
                            setTimeout(finish,900);
                          }).catch(function(){finish();});
                        }else{
                          setTimeout(finish,900);
                        }
                      }
                      function enqueue(fn){
                        window.__slnPosterPaintChain=window.__slnPosterPaintChain||Promise.resolve();
                        window.__slnPosterPaintChain=window.__slnPosterPaintChain.then(function(){
                          return new Promise(function(resolve){
                            var oldFinish=finish;
                            finish=function(){
                              oldFinish();
                              resolve();
                            };
                            fn();
                          });
                        }).catch(function(){});
                      }
                      enqueue(function(){
                        if(video.readyState>=2){kick();}
                        else{
                          var once=function(){
                            video.removeEventListener('loadeddata',once);
                            kick();
                          };
                          video.addEventListener('loadeddata',once);
                          setTimeout(function(){
                            if(!finished){kick();}
                          },1500);
                        }
                      });
                    }catch(e){
                      wrap._slnPainting=false;
                    }
                  }
                  function capture(){
                    // 首帧交给原生 COLLECT 截帧；此处不再逐个试播，避免多视频抢带宽/解码器拖慢图文
                    requestNative();
                  }
                  var raw=video.getAttribute('poster')||'';
                  var hasPoster=!!(raw&&String(raw).trim());
                  if(!hasPoster){capture();return;}
                  if(!shouldProbeAsImage(raw)){capture();return;}
                  var probe=new Image();
                  var probed=false;
                  function finishProbe(ok){
                    if(probed){return;}
                    probed=true;
                    if(ok){showCover(raw);} else {capture();}
                  }
                  probe.onload=function(){
                    finishProbe((probe.naturalWidth||0)>0&&(probe.naturalHeight||0)>0);
                  };
                  probe.onerror=function(){finishProbe(false);};
                  setTimeout(function(){finishProbe(false);},2500);
                  probe.src=raw;
                }catch(e){}
              }
              if(!window.__slnOnNativePoster){
                window.__slnOnNativePoster=function(token,dataUrl){
                  try{
                    if(!token||!dataUrl){return;}
                    var w=document.querySelector('.sln-v-wrap[data-sln-token="'+token+'"]');
                    if(!w){return;}
                    var coverEl=w.querySelector('.sln-v-cover');
                    var video=w.querySelector('video');
                    if(!coverEl){return;}
                    coverEl.onload=function(){
                      coverEl.classList.remove('sln-v-cover-hiding');
                      coverEl.classList.add('sln-v-cover-show');
                      if(video){try{video.removeAttribute('poster');}catch(e){}}
                      tick();
                    };
                    coverEl.onerror=function(){
                      try{
                        coverEl.removeAttribute('src');
                        coverEl.classList.remove('sln-v-cover-show');
                        coverEl.classList.remove('sln-v-cover-hiding');
                      }catch(e){}
                    };
                    coverEl.src=dataUrl;
                  }catch(e){}
                };
              }
              function toggleOrShow(){
                if(v.paused || v.ended){
                  pauseOthers(v);
                  var p=v.play();
                  if(p&&p.catch){p.catch(function(){});}
                  showCtrl(wrap,true);
                  armHide(wrap);
                }else if(wrap.classList.contains('sln-v-ctrl')){
                  v.pause();
                }else{
                  showCtrl(wrap,true);
                  armHide(wrap);
                }
              }
              // 播/停只绑 video + 居中按钮；全屏是独立 <a>，走 URL scheme，互不抢事件
              v.addEventListener('click',function(e){
                e.preventDefault();
                e.stopPropagation();
                toggleOrShow();
              });
              center.addEventListener('click',function(e){
                e.preventDefault();
                e.stopPropagation();
                toggleOrShow();
              });
              seek.addEventListener('input',function(e){
                e.stopPropagation();
                var d=v.duration;
                if(isFinite(d) && d>0){
                  v.currentTime=(Number(seek.value)/1000)*d;
                }
                armHide(wrap);
              });
              seek.addEventListener('touchstart',function(e){e.stopPropagation();},{passive:true});
              seek.addEventListener('mousedown',function(e){e.stopPropagation();});
              function showCoverNow(){
                try{
                  if(!cover||!cover.getAttribute('src')){return;}
                  cover.classList.remove('sln-v-cover-hiding');
                  cover.classList.add('sln-v-cover-show');
                }catch(e){}
              }
              function hideCoverAfterPainted(){
                if(!cover||!cover.classList.contains('sln-v-cover-show')){return;}
                if(wrap._slnCoverHideCleanup){try{wrap._slnCoverHideCleanup();}catch(e){}}
                var finished=false;
                var fadeMs=280;
                var minT=0.18;
                function cleanup(){
                  if(wrap._slnCoverHideTimer){clearTimeout(wrap._slnCoverHideTimer);wrap._slnCoverHideTimer=null;}
                  if(wrap._slnCoverFadeTimer){clearTimeout(wrap._slnCoverFadeTimer);wrap._slnCoverFadeTimer=null;}
                  try{
                    v.removeEventListener('playing',onReady);
                    v.removeEventListener('timeupdate',onReady);
                    cover.removeEventListener('transitionend',onFadeEnd);
                  }catch(e){}
                  wrap._slnCoverHideCleanup=null;
                }
                function finishHide(){
                  if(finished){return;}
                  finished=true;
                  cleanup();
                  try{
                    cover.classList.remove('sln-v-cover-show');
                    cover.classList.remove('sln-v-cover-hiding');
                  }catch(e){}
                }
                function onFadeEnd(ev){
                  if(ev&&ev.propertyName&&ev.propertyName!=='opacity'){return;}
                  finishHide();
                }
                function startFade(){
                  if(finished||v.paused||v.ended){return;}
                  try{
                    cover.classList.add('sln-v-cover-hiding');
                    cover.addEventListener('transitionend',onFadeEnd);
                  }catch(e){}
                  wrap._slnCoverFadeTimer=setTimeout(finishHide,fadeMs+40);
                }
                function onReady(){
                  if(finished||v.paused||v.ended){return;}
                  // 等播放推进一段时间再淡出，避免首帧未绘完就露黑底
                  if((v.currentTime||0)>=minT){
                    try{v.removeEventListener('playing',onReady);v.removeEventListener('timeupdate',onReady);}catch(e){}
                    requestAnimationFrame(function(){requestAnimationFrame(startFade);});
                  }
                }
                try{
                  v.addEventListener('playing',onReady);
                  v.addEventListener('timeupdate',onReady);
                }catch(e){}
                wrap._slnCoverHideCleanup=cleanup;
                // 兜底：最迟 900ms 开始淡出
                wrap._slnCoverHideTimer=setTimeout(function(){
                  if(!finished){startFade();}
                },900);
                onReady();
              }
              v.addEventListener('play',function(){
                if(wrap._slnPainting){return;}
                wrap.classList.remove('sln-v-idle');
                wrap.classList.add('sln-v-playing');
                syncCenter(wrap,true);
                showCtrl(wrap,true);
                armHide(wrap);
                refreshFsHref();
                hideCoverAfterPainted();
                tick();
              });
              v.addEventListener('pause',function(){
                if(wrap._slnPainting){return;}
                if(wrap._slnCoverHideCleanup){try{wrap._slnCoverHideCleanup();}catch(e){}}
                try{cover.classList.remove('sln-v-cover-hiding');}catch(e){}
                wrap.classList.remove('sln-v-playing');
                syncCenter(wrap,false);
                showCtrl(wrap,true);
                if(wrap._slnHideTimer) clearTimeout(wrap._slnHideTimer);
                try{
                  if(cover&&cover.getAttribute('src')&&(v.currentTime||0)<0.35){
                    showCoverNow();
                  }
                }catch(e){}
                tick();
              });
              v.addEventListener('ended',function(){
                if(wrap._slnPainting){return;}
                if(wrap._slnCoverHideCleanup){try{wrap._slnCoverHideCleanup();}catch(e){}}
                try{cover.classList.remove('sln-v-cover-hiding');}catch(e){}
                wrap.classList.remove('sln-v-playing');
                syncCenter(wrap,false);
                showCtrl(wrap,true);
                showCoverNow();
                tick();
              });
              v.addEventListener('timeupdate',updateUi);
              v.addEventListener('loadedmetadata',function(){fixSize();updateUi();refreshFsHref();tick();});
              v.addEventListener('loadeddata',function(){fixSize();updateUi();refreshFsHref();tick();});
              if(v.readyState>=1){fixSize();updateUi();refreshFsHref();}
              else{refreshFsHref();}
              resolvePoster(v);
            }catch(err){
              try{
                v.removeAttribute('controls');
                var u=videoSrc(v);
                if(u){
                  var fallback=document.createElement('a');
                  fallback.href='jcc-video://play?url='+encodeURIComponent(u);
                  fallback.textContent='全屏播放';
                  if(v.parentNode){v.parentNode.insertBefore(fallback,v.nextSibling);}
                }
              }catch(e2){}
            }
          }
          var urls=[], contentImgs=[], list=document.getElementsByTagName('img');
          for(var i=0;i<list.length;i++){
            if(isContentImage(list[i])) contentImgs.push(list[i]);
          }
          for(var k=0;k<contentImgs.length;k++){
            var img=contentImgs[k];
            var src=img.currentSrc||img.src||img.getAttribute('src')||'';
            if(!src) continue;
            urls.push(src);
            bindImageLink(img, urls.length-1, src);
          }
          try{StarLightNewsMediaBridge.registerImages(JSON.stringify(urls));}catch(e){}
          // 快照：live HTMLCollection 在 wrap 过程中可能跳下标，漏绑后段 video
          var videos=Array.prototype.slice.call(document.getElementsByTagName('video'));
          try{StarLightNewsMediaBridge.debugLog('prepare videos='+videos.length);}catch(e){}
          for(var j=0;j<videos.length;j++){
            bindVideo(videos[j]);
          }
          tick();
        })();
    """
            ) { _ ->
                if (!isTracked(view)) return@evaluateJavascript
                // Runs once the script has executed: one height pass now and three more at 300,
                // 900 and 1800 ms catch images and videos that resize the page late.
                relayoutFromTick(view, heightListener)
                // Each delayed pass re-checks isTracked itself, so passes left over after
                // clearState do nothing.
                view.postDelayed({ relayoutFromTick(view, heightListener) }, 300L)
                view.postDelayed({ relayoutFromTick(view, heightListener) }, 900L)
                view.postDelayed({ relayoutFromTick(view, heightListener) }, 1800L)

                // 延迟采集仍需原生截帧封面的视频
                view.postDelayed({ detectPosters(view, posterBridge) }, 500L)
            }
        }

        /**
         * Asks the page for videos that still need a native cover and enqueues them. A wrap
         * qualifies when it has a token and is not already marked _slnPosterReq. Its cover must
         * also be missing or not yet showing, and its poster must be empty, an mpvideo.qpic.cn URL
         * or an .mp4 URL without the video snapshot parameter. Marked wraps are skipped on later
         * sweeps, which deduplicates requests made by requestNative.
         */
        private fun detectPosters(view: WebView, posterBridge: PosterMediaBridge) {
            // A view cleared during the 500 ms delay is not queried.
            if (!isTracked(view)) return
            view.evaluateJavascript(
                """
        (function(){
          var wraps=document.querySelectorAll('.sln-v-wrap[data-sln-token]');
          var out=[];
          for(var i=0;i<wraps.length;i++){
            var w=wraps[i];
            if(w._slnPosterReq){continue;}
            var v=w.querySelector('video');
            if(!v){continue;}
            var cover=w.querySelector('.sln-v-cover');
            if(cover&&cover.classList.contains('sln-v-cover-show')&&(cover.naturalWidth||0)>0){continue;}
            var raw=v.getAttribute('poster')||'';
            var need=false;
            if(!raw||!String(raw).trim()){need=true;}
            else if(/mpvideo\.qpic\.cn/i.test(raw)){need=true;}
            else if(/\.mp4(\?|#|$)/i.test(raw)&&!/x-oss-process=video\/snapshot/i.test(raw)){need=true;}
            if(!need){continue;}
            w._slnPosterReq=true;
            var u=v.getAttribute('src')||'';
            if(!u){u=v.currentSrc||v.src||'';}
            if(!u){
              var s=v.querySelector&&v.querySelector('source');
              if(s){u=s.getAttribute('src')||s.currentSrc||s.src||'';}
            }
            var token=w.getAttribute('data-sln-token')||'';
            if(u&&token){out.push({t:token,u:u});}
          }
          return JSON.stringify(out);
        })();
    """
            ) { raw ->
                if (!isTracked(view)) return@evaluateJavascript
                // The script returns a string, so evaluateJavascript delivers it JSON-encoded as a
                // quoted string literal.
                log(view.context, "collect callback rawLen=${raw?.length ?: -1}")
                try {
                    // Exceptions while enqueuing are logged so one bad job list does not escape
                    // into the WebView callback.
                    posterBridge.collectPosters(raw)
                } catch (e: Exception) {
                    log(view.context, "collect enqueue crash: ${e.message}")
                }
            }
        }

        /**
         * Decides in-WebView navigation. jcc-image and jcc-video links are consumed and
         * dispatched. http and https links also return true, so they never navigate inside this
         * WebView, and other schemes return false.
         */
        private fun handleUrl(
            view: WebView,
            url: String?
        ): Boolean {
            val raw = url ?: return false
            if (raw.isBlank()) return false
            if (raw.startsWith("jcc-image://")) {
                val uri = Uri.parse(raw)
                // A missing or non-numeric i becomes 0; dispatchImage later corrects it from u if
                // it is out of range.
                val index = uri.getQueryParameter("i")?.toIntOrNull() ?: 0
                val src = uri.getQueryParameter("u")
                posterBridges[System.identityHashCode(view)]?.onImageClicked(index, src)
                return true
            }
            if (raw.startsWith("jcc-video://")) {
                val u = Uri.parse(raw).getQueryParameter("url")
                if (!u.isNullOrBlank()) {
                    val bridge = posterBridges[System.identityHashCode(view)]
                    if (bridge != null) {
                        bridge.onVideoClicked(u)
                    } else {
                        // Without a bridge the click is neither debounced nor routed to
                        // onVideoUrl; videos are paused and the player opens directly.
                        pauseVideos(view)
                        Navigator.openExoPlayer(
                            view.context,
                            ExoPlayerParams(u)
                        )
                    }
                }
                return true
            }
            // Returning true for web links keeps the rich-text view from turning into a browser.
            return raw.startsWith("http://") || raw.startsWith("https://")
        }
    }

    /**
     * Exposed to page script as StarLightNewsBridge; each height tick from the page becomes one
     * onTick call on the WebView's thread.
     */
    class HeightTickBridge(
        private val webView: WebView,
        private val onTick: () -> Unit
    ) {
        @JavascriptInterface
        fun onHeightTick() {
            // JavaScript interface calls arrive on a background thread, while layout work must run
            // on the view's thread.
            webView.post { onTick() }
        }
    }

    /**
     * Lets handleUrl find the bridge of the WebView a link was tapped in; filled by setupWebView
     * and emptied by clearState.
     */
    private val posterBridges = ConcurrentHashMap<Int, PosterMediaBridge>()

    /**
     * Runs one extra height pass when loading reports 100 percent, reading the current height
     * callback at that moment.
     */
    class PosterChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            view ?: return
            // Intermediate progress values are ignored.
            if (newProgress != 100) return
            if (!isTracked(view)) return
            view.post { relayoutFromTick(view, heightCallbacks[System.identityHashCode(view)]) }
        }
    }

    /**
     * Body HTML per tracked WebView; its presence is what isTracked checks, and relayoutFromTick
     * feeds it to the size estimators.
     */
    private val richTextHtml = ConcurrentHashMap<Int, String>()
    /**
     * Optional height listener per WebView, set or removed in setupWebView.
     */
    private val heightCallbacks = ConcurrentHashMap<Int, (Int) -> Unit>()
    /**
     * True from loadContent until the first accepted measurement, and passed to
     * ImageSizeEstimator.growTarget as its ready flag.
     */
    private val posterReady = ConcurrentHashMap<Int, Boolean>()
    /**
     * Last height persisted by applyMeasuredHeight; cleared on each new load so the first result
     * is always compared from scratch.
     */
    private val lastHeight = ConcurrentHashMap<Int, Int>()
    /**
     * One background thread shared by all WebViews for native cover work.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Sets the WebView's layout height and, unless notifyParent is false, relayouts the parent and
     * reports the height. Without layout params it creates MATCH_PARENT params with that height.
     * An unchanged height on existing params does nothing, not even the callback.
     */
    private fun setLayoutHeight(
        view: WebView,
        height: Int,
        onHeight: ((Int) -> Unit)? = null,
        notifyParent: Boolean = true
    ) {
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        // The layoutParams null check matters: newly created params already carry the height and
        // must still be applied.
        if (view.layoutParams != null && lp.height == height) {
            return
        }
        lp.height = height
        view.layoutParams = lp
        view.requestLayout()
        // Intermediate heights from pre-shrink and grow steps pass false, so listeners only see
        // settled heights.
        if (notifyParent) {
            (view.parent as? View)?.requestLayout()
            onHeight?.invoke(height)
        }
    }

    /**
     * Builds the full page: viewport locked to device width without zoom, the style from
     * buildStyleTag, the RichTextCss text in a second style element, and the body.
     */
    private fun buildHtmlDocument(
        context: Context,
        htmlBody: String,
        remoteStyle: String?,
        remoteStyleSheet: String?
    ): String {
        val style = buildStyleTag(context, remoteStyle, remoteStyleSheet)
        // Escaping every "</" keeps the CSS text from closing its style element early.
        val script = getInjectedScript().replace("</", "<\\/")
        return """
            <!DOCTYPE html>
            <html>
            <head>
              <meta charset="utf-8"/>
              <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no"/>
              $style
              <style>$script</style>
            </head>
            <body>$htmlBody</body>
            </html>
        """.trimIndent()
    }

    /**
     * Returns only the inner body of a full document, or the input unchanged when it is a
     * fragment. Example: "<html><body class=x> <p>a</p> </body></html>" gives "<p>a</p>".
     */
    private fun extractBodyHtml(rawHtml: String): String {
        val lower = rawHtml.lowercase(Locale.ROOT)
        // Fragments without <html or <body skip the regex work; the check is case-insensitive via
        // the lowercased copy.
        if (!lower.contains("<html") && !lower.contains("<body")) {
            return rawHtml
        }
        val openRegex = Regex("""(?is)<body[^>]*>""")
        val openMatch = openRegex.find(rawHtml) ?: return rawHtml
        // The close tag is searched only after the open tag; without one, everything after <body
        // ...> is kept.
        val closeMatch = Regex("""(?is)</body>""").find(rawHtml, openMatch.range.last + 1)
        return if (closeMatch != null) {
            rawHtml.substring(openMatch.range.last + 1, closeMatch.range.first).trim()
        } else {
            rawHtml.substring(openMatch.range.last + 1).trim()
        }
    }

    /**
     * Configures a WebView for rich text and installs both JavaScript bridges and both clients. It
     * may be called again on the same view: old interfaces are removed, and the bridge and height
     * callback are replaced. Tracking only starts with loadContent.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(
        webView: WebView,
        onHeight: ((Int) -> Unit)?,
        onPosterList: ((List<String>, Int) -> Unit)?,
        onVideoUrl: ((String) -> Unit)?
    ) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            // Lets the page script call play() without a user tap.
            mediaPlaybackRequiresUserGesture = false
            // Allows http resources on an https page in the WebView's compatibility mode.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            @Suppress("DEPRECATION")
            allowFileAccess = true
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
        }
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.isNestedScrollingEnabled = false
        webView.isFocusable = false
        webView.isFocusableInTouchMode = false

        // Key shared with every state map, so state set here is found again by loadContent, the
        // clients and clearState.
        val key = System.identityHashCode(webView)
        if (onHeight != null) {
            heightCallbacks[key] = onHeight
        } else {
            heightCallbacks.remove(key)
        }
        // heightCallbacks is read when the tick fires, not captured now, so a later setupWebView
        // or clearState takes effect.
        val onTick = { relayoutFromTick(webView, heightCallbacks[key]) }

        // Removing first ensures the names point at the new objects below; the page script calls
        // these exact names.
        webView.removeJavascriptInterface("StarLightNewsBridge")
        webView.removeJavascriptInterface("StarLightNewsMediaBridge")
        val posterBridge = PosterMediaBridge(
            webView = webView,
            onPosterList = onPosterList,
            onVideoUrl = onVideoUrl
        )
        // Replaces any earlier bridge for the view; links then reach the bridge whose callbacks
        // were passed last.
        posterBridges[key] = posterBridge
        log(webView.context, "setup webView=$key")

        webView.addJavascriptInterface(
            HeightTickBridge(webView, onTick),
            "StarLightNewsBridge"
        )
        webView.addJavascriptInterface(
            posterBridge,
            "StarLightNewsMediaBridge"
        )
        // Both clients are new instances bound to this call's bridge.
        webView.webChromeClient = PosterChromeClient()
        webView.webViewClient = PosterWebViewClient(posterBridge)
    }

    /**
     * Loads a new rich-text body into a WebView prepared by setupWebView. It resets per-view
     * state, stores the cleaned body, and applies an estimated height before loading so the view
     * does not start collapsed. The real height then comes from the page's ticks and the load
     * callbacks.
     */
    fun loadContent(
        webView: WebView,
        htmlFragment: String?,
        remoteStyle: String?,
        remoteStyleSheet: String?
    ) {
        val key = System.identityHashCode(webView)
        // Drops the previous document's image list and cover files.
        posterBridges[key]?.clearImages()
        // Null or blank input becomes an empty paragraph so the page still has a body to measure.
        val content = if (htmlFragment.isNullOrBlank()) "<p></p>" else htmlFragment
        val body = ParagraphCleaner.removeEmptyParagraphs(extractBodyHtml(content))
        richTextHtml[key] = body
        // Marks the next measurement as the first one for this content.
        posterReady[key] = true
        // The first measured height of new content is always compared from scratch.
        lastHeight.remove(key)
        // Kept on the view as a second source for relayoutFromTick when the map entry is missing.
        webView.setTag(R.id.starlight_news_source, body)
        val html = buildHtmlDocument(
            context = webView.context,
            htmlBody = body,
            remoteStyle = remoteStyle,
            remoteStyleSheet = remoteStyleSheet
        )
        val density = webView.resources.displayMetrics.density
        // Before layout the width is 0, so screen width minus 32 dp is used; example: 1080 px at
        // density 3 gives 1080 - 96 = 984.
        val parentW = webView.width.takeIf { it > 0 } ?: (webView.resources.displayMetrics.widthPixels - (32 * density).toInt())
        val estimated = ImageSizeEstimator.estimateCompactHeight(body, parentW, density)
        // Example: estimate 500, 48 dp = 144 at density 3, screen 2400 px gives max(500, 144) =
        // 500, capped at 96000.
        val early = maxOf(estimated, coverHeight(webView)).coerceAtMost(maxFitHeight(webView))
        setLayoutHeight(webView, early, heightCallbacks[key])
        // Relative URLs in the page, such as richtext.css and the ic_sln_*.png control icons,
        // resolve against the app's starlightnews assets folder.
        webView.loadDataWithBaseURL(
            "file:///android_asset/starlightnews/",
            html,
            "text/html",
            "UTF-8",
            null
        )
    }

    /**
     * One height pass. It computes targets from estimates and screen limits, shrinks first when
     * ImageSizeEstimator asks for it, then measures the page. Called from page ticks, load
     * callbacks and applyMeasuredHeight.
     */
    private fun relayoutFromTick(view: WebView, onHeight: ((Int) -> Unit)?) {
        if (!isTracked(view)) {
            return
        }
        val key = System.identityHashCode(view)
        // Without a width there is nothing to measure against, so the pass retries on the next
        // message loop turn.
        if (view.width <= 0) {
            view.post { relayoutFromTick(view, onHeight) }
            return
        }
        val density = view.resources.displayMetrics.density
        val stepH = coverHeight(view)
        val maxH = maxHeightPx(view)
        val maxFitH = maxFitHeight(view)
        // 优先用缓存的正文，其次用 View 上的 tag
        val source = richTextHtml[key] ?: view.getTag(R.id.starlight_news_source) as? String ?: ""
        // Example: view 1000 px wide with 0 padding on a 1080 px screen at density 3 gives
        // max(1000, 984) = 1000.
        val containerW = view.width - view.paddingLeft - view.paddingRight
        val pageW = view.resources.displayMetrics.widthPixels - (32 * density).toInt()
        val effW = containerW.coerceAtLeast(pageW)
        // Both estimates use the same width and are capped at the fit limit; the relaxed one feeds
        // the target.
        val estHtmlH = ImageSizeEstimator.estimateRelaxedHeight(source, effW, density).coerceAtMost(maxFitH)
        val estNatH = ImageSizeEstimator.estimateCompactHeight(source, effW, density).coerceAtMost(maxFitH)
        // Example: screen 2400 px gives maxH 9600, so estHtmlH 3000 yields 9600 and estHtmlH 12000
        // yields 12000.
        val baseTarget = maxOf(maxH, estHtmlH).coerceAtMost(maxFitH)

        val current = view.layoutParams?.height ?: 0
        // A pre-shrink sets the target height without notifying listeners, so the measurement is
        // not inflated by the old, larger height.
        val preShrink = ImageSizeEstimator.shouldPreShrink(current, baseTarget, stepH)
        if (preShrink && current != baseTarget) {
            setLayoutHeight(view, baseTarget, notifyParent = false)
        }

        // Positional mapping into measureAndFit: target = baseTarget, native = maxFitH, previous =
        // estHtmlH, height = stepH, estimatedHeight = estNatH.
        val runLayout = {
            measureAndFit(view, density, current, baseTarget, maxFitH, estHtmlH, key, stepH, estNatH, onHeight)
        }

        // 预收缩后等两帧布局完成再量高
        if (preShrink) {
            view.post { view.post { runLayout() } }
        } else {
            runLayout()
        }
    }

    /**
     * Runs the measuring script and hands its result to applyMeasuredHeight with all arguments
     * unchanged. It stops early if the view was cleared.
     */
    private fun measureAndFit(
        view: WebView,
        density: Float,
        current: Int,
        target: Int,
        native: Int,
        previous: Int,
        key: Int,
        height: Int,
        estimatedHeight: Int,
        onHeight: ((Int) -> Unit)?
    ) {
        if (!isTracked(view)) {
            return
        }
        // Resets html/body heights so the old WebView height does not stretch them. It takes the
        // lowest bottom edge of body's direct children, using the larger of offset and
        // bounding-rect bottoms plus bottom margin, and adds body bottom padding. The result is in
        // device pixels: bottom 800 and padding 16 at devicePixelRatio 3 gives ceil(816 * 3) =
        // 2448.
        val measureJs = """
        (function(){
          var body=document.body, html=document.documentElement;
          if(!body){return 0;}
          html.style.height='auto';
          html.style.minHeight='0';
          body.style.height='auto';
          body.style.minHeight='0';
          var padBottom=0;
          try{padBottom=parseFloat(window.getComputedStyle(body).paddingBottom)||0;}catch(e){}
          var maxBottom=0;
          var children=body.children;
          for(var i=0;i<children.length;i++){
            var c=children[i];
            var mb=0;
            try{mb=parseFloat(window.getComputedStyle(c).marginBottom)||0;}catch(e){}
            var rectBottom=0;
            try{
              var r=c.getBoundingClientRect();
              var scrollY=window.pageYOffset||document.documentElement.scrollTop||0;
              rectBottom=(r.top+scrollY)+(r.height||0);
            }catch(e){}
            var offsetBottom=(c.offsetTop||0)+(c.offsetHeight||0)+mb;
            var bottom=Math.max(offsetBottom, rectBottom+mb);
            if(bottom>maxBottom){maxBottom=bottom;}
          }
          var dpr=window.devicePixelRatio||1;
          // 视频控件绝对定位在固定比例容器内，容器真实边界已完整计入 maxBottom
          return Math.ceil((maxBottom+padBottom)*dpr);
        })();
    """
        // The result arrives later on the main thread; the view may have been cleared by then,
        // which applyMeasuredHeight checks.
        view.evaluateJavascript(measureJs) { rawHeight ->
            applyMeasuredHeight(
                view = view,
                density = density,
                current = current,
                target = target,
                native = native,
                previous = previous,
                key = key,
                height = height,
                estimatedHeight = estimatedHeight,
                onHeight = onHeight,
                rawHeight = rawHeight
            )
        }
    }

    /**
     * Turns one page measurement into a layout height. It may first grow the view and remeasure,
     * otherwise computes, clamps and persists the next height. Changes below the 24 px threshold
     * passed to shouldPersist can be ignored, which keeps small jitter from relayouting the
     * parent.
     */
    private fun applyMeasuredHeight(
        view: WebView,
        density: Float,
        current: Int,
        target: Int,
        native: Int,
        previous: Int,
        key: Int,
        height: Int,
        estimatedHeight: Int,
        onHeight: ((Int) -> Unit)?,
        rawHeight: String?
    ) {
        if (!isTracked(view)) {
            return
        }
        // The number may come quoted or not at all; any unparsable value counts as 0.
        val jsHeight = rawHeight?.trim()?.removeSurrounding("\"")?.toFloatOrNull() ?: 0f
        val measuredH = ImageSizeEstimator.toMeasuredHeight(jsHeight)
        val contentH = ImageSizeEstimator.contentHeightToPx(view.contentHeight.toFloat().coerceAtLeast(0f), density)
        // The script measurement is merged with WebView.contentHeight converted to pixels, so one
        // of them still works if the other reads 0.
        val mergedH = ImageSizeEstimator.pickMeasuredHeight(measuredH, contentH)
        val layoutH = view.layoutParams?.height ?: current
        // Only the first measurement after loadContent sees true, since it is set to false further
        // down.
        val ready = posterReady[key] == true
        val growTarget = ImageSizeEstimator.growTarget(mergedH, layoutH, target, native, previous, ready)
        // Growing happens without notifying listeners and is followed by a fresh pass on the next
        // loop turn, so content that was clipped can report its full size.
        if (growTarget > 0 && layoutH < growTarget) {
            // 先撑开到目标高度，下一帧再重新量高
            setLayoutHeight(view, growTarget, notifyParent = false)
            view.post { relayoutFromTick(view, onHeight) }
            return
        }
        // Base height for the fit step, built from the current layout height and the two limits.
        val base = ImageSizeEstimator.baseHeight(layoutH, target, native)
        // The script measurement is tried first; a non-positive result falls back to the
        // contentHeight-based value.
        val candidate = computeHeight(base, height, native, measuredH).takeIf { it > 0 }
            ?: computeHeight(base, height, native, contentH)
        val curFinal = view.layoutParams?.height ?: current
        // The resolved height is clamped using the compact estimate, the fit limit and the 48 dp
        // step.
        val next = ImageSizeEstimator.clampHeight(
            ImageSizeEstimator.resolveHeight(candidate, curFinal, target, height, measuredH, contentH),
            estimatedHeight,
            native,
            height
        )

        if (next <= 0) {
            return
        }

        // Cleared only after a usable height was computed, so zero results keep the first-load
        // flag.
        posterReady[key] = false
        // Compares against the last persisted height with a 24 px threshold and the current layout
        // height.
        val shouldPersist = ImageSizeEstimator.shouldPersist(next, lastHeight[key], 24, curFinal)
        if (!shouldPersist) {
            return
        }
        lastHeight[key] = next
        // 高度已生效时只回调
        if (view.layoutParams?.height == next) {
            onHeight?.invoke(next)
            return
        }
        setLayoutHeight(view, next, onHeight)
    }

    /**
     * Forwards its arguments to ImageSizeEstimator.fitMeasuredHeight, with its last argument
     * passed first.
     */
    private fun computeHeight(width: Int, native: Int, height: Int, estimatedHeight: Int): Int {
        return ImageSizeEstimator.fitMeasuredHeight(estimatedHeight, width, native, height)
    }

    /**
     * A WebView counts as tracked from loadContent until clearState; every async path checks this
     * before touching the view.
     */
    private fun isTracked(view: WebView): Boolean = richTextHtml.containsKey(System.identityHashCode(view))

    /**
     * Removes all per-view state and the source tag. Pending posts and evaluateJavascript
     * callbacks then find the view untracked and stop.
     */
    fun clearState(webView: WebView) {
        val key = System.identityHashCode(webView)
        posterBridges.remove(key)
        richTextHtml.remove(key)
        heightCallbacks.remove(key)
        posterReady.remove(key)
        lastHeight.remove(key)
        webView.setTag(R.id.starlight_news_source, null)
    }

    /**
     * Pauses every video in the page and puts each wrap back into the paused look with controls
     * shown and the play icon. It then fires a height tick. It works even on untracked views.
     */
    fun pauseVideos(webView: WebView) {
        webView.evaluateJavascript(
            """
        (function(){
          var vs=document.getElementsByTagName('video');
          for(var i=0;i<vs.length;i++){
            try{vs[i].pause();}catch(e){}
          }
          var wraps=document.querySelectorAll('.sln-v-wrap');
          for(var j=0;j<wraps.length;j++){
            var wrap=wraps[j];
            wrap.classList.remove('sln-v-playing');
            wrap.classList.add('sln-v-ctrl');
            var img=wrap.querySelector('.sln-v-center img');
            if(img){img.src='ic_sln_play.png';}
          }
          window.starlightNewsHeightTick&&window.starlightNewsHeightTick();
        })();
    """,
            null
        )
    }

    /**
     * Writes to logcat and appends a timestamped line to sln_poster_log.txt in the app's external
     * files dir. A missing context or dir, or any IO error, only skips the file part.
     */
    private fun log(context: Context?, message: String) {
        Log.e("SlnVideoPoster", message)
        if (context == null) {
            return
        }
        try {
            // getExternalFilesDir returns null when external storage is not available.
            val dir = context.getExternalFilesDir(null) ?: return
            File(dir, "sln_poster_log.txt").appendText(
                "${System.currentTimeMillis()} $message\n"
            )
        } catch (_: Exception) {
        }
    }

    /**
     * The CSS text placed in the document's second style element.
     */
    private fun getInjectedScript(): String = RichTextCss.getCss()

    /**
     * Parses a JSON array of strings into trimmed, non-empty URLs. Null, blank or malformed JSON
     * gives an empty list. Example: ["a.jpg", " ", " b.jpg "] gives [a.jpg, b.jpg].
     */
    private fun parseUrlList(urlsJson: String?): List<String> {
        val json = urlsJson?.takeIf { it.isNotBlank() } ?: return emptyList()
        return try {
            val array = JSONArray(json)
            buildList {
                for (i in 0 until array.length()) {
                    val cleaned = array.optString(i)?.trim().orEmpty()
                    if (cleaned.isNotEmpty()) {
                        add(cleaned)
                    }
                }
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Picks the page stylesheet in order: inline remoteStyle, then an http or https
     * remoteStyleSheet link, then the bundled richtext.css text inlined, and finally a relative
     * link to richtext.css. Only the first source that applies is used.
     */
    private fun buildStyleTag(
        context: Context,
        remoteStyle: String?,
        remoteStyleSheet: String?
    ): String {
        val inlineCss = remoteStyle?.trim().orEmpty()
        if (inlineCss.isNotEmpty()) {
            // Any closing style tag inside the CSS is escaped, case-insensitively, so the text
            // cannot end the element early.
            return "<style type=\"text/css\">${inlineCss.replace("</style>", "<\\/style>", ignoreCase = true)}</style>"
        }
        val url = remoteStyleSheet?.trim().orEmpty()
        // Sheets with other schemes are ignored and the bundled asset is used instead.
        if (url.isNotEmpty() && (url.startsWith("http://") || url.startsWith("https://"))) {
            return "<link rel=\"stylesheet\" type=\"text/css\" href=\"$url\"/>"
        }
        val asset = readAssetText(context, "starlightnews/richtext.css").orEmpty()
        if (asset.isNotEmpty()) {
            return "<style type=\"text/css\">${asset.replace("</style>", "<\\/style>", ignoreCase = true)}</style>"
        }
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"richtext.css\"/>"
    }

    /**
     * Returns null when the asset is missing or unreadable, which buildStyleTag treats as empty.
     */
    private fun readAssetText(context: Context, assetPath: String): String? = try {
        context.assets.open(assetPath).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (_: Exception) {
        null
    }

    /**
     * Upper limit for any computed height: 40 screens, never below maxHeightPx; example: 2400 px
     * screen gives 96000.
     */
    private fun maxFitHeight(view: WebView): Int {
        val screenHeight = view.resources.displayMetrics.heightPixels
        return (screenHeight * 40).coerceAtLeast(maxHeightPx(view))
    }

    /**
     * Four screen heights with a floor of 6000 px; example: 2400 gives 9600, 1000 gives 4000 and
     * so returns 6000.
     */
    private fun maxHeightPx(view: WebView): Int {
        val screenHeight = view.resources.displayMetrics.heightPixels
        return (screenHeight * 4).coerceAtLeast(6000)
    }

    /**
     * 48 dp in pixels, used as the minimum early height and the step size; example: density 3
     * gives 144.
     */
    private fun coverHeight(view: WebView): Int =
        (48 * view.resources.displayMetrics.density).toInt()
}
