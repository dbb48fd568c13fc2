<%-- The error page that ExceptionAction renders: the exceptions it put into the request attribute "throwable". --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.calrario.common.collections.Tuple,org.apache.commons.lang3.StringEscapeUtils" %>
<%@ taglib prefix="xtm" uri="/WEB-INF/xtm.tld" %>
<html>
<head><title>Error</title></head>
<body>
<h1>An error occurred</h1>
<%
  List<Tuple<Object, Object>> exceptions = (List<Tuple<Object, Object>>) request.getAttribute("throwable");
  if (exceptions != null) {
    for (Tuple<Object, Object> exception : exceptions) {
%>
<pre><%= StringEscapeUtils.escapeHtml4(exception.getLeft() + "\n" + exception.getRight()) %></pre>
<%
    }
  }
%>
<xtm:redButton link="javascript:history.back()" title="Back"/>
</body>
</html>
