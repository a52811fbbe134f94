package app.web.listeners;

/**
 * Builds what the web view loads to download a file of the web client: a script that makes the
 * page read the file (a blob: URL exists only inside the page) into a data: URL and hand it to
 * the app's "Android" bridge, WAWebActivity.saveDownload.
 */
public final class UrlBuilder {
  private UrlBuilder() {
  }

  public static String build(String url) {
    String quoted = url.replace("\\", "\\\\").replace("'", "\\'");
    return "javascript:(function(){var request=new XMLHttpRequest();"
        + "request.open('GET','" + quoted + "',true);request.responseType='blob';"
        + "request.onload=function(){var reader=new FileReader();"
        + "reader.onloadend=function(){Android.saveDownload(reader.result);};"
        + "reader.readAsDataURL(request.response);};request.send();})()";
  }
}
