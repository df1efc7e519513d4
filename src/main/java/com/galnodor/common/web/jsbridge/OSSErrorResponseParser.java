/*
 * Parses an XML error body read from a stream into an AliyunOSSErrorResponse with the Code,
 * Message, RequestId and HostId texts of the first Error element. parse builds a DOM parser that
 * refuses DOCTYPE declarations where the parser supports this and does not expand entities. It
 * then reads the whole document and pulls each field through getTagValue. Any exception during
 * parsing or lookup is printed and turns into a null result, so callers must check for null.
 */
package com.galnodor.common.web.jsbridge;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 错误码解析
 */
public class OSSErrorResponseParser {


  /**
   * Returns the value of the first child node of the first descendant named tag, so for
   * <Code>X</Code> it returns the text node's value X. A missing tag or an empty element makes
   * item(0) null, and the exception that follows is caught by parse.
   */
  private static String getTagValue(String tag, Element element) {

    NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();

    Node node = nodes.item(0);

    String tagValue = node.getNodeValue();


    return tagValue;

  }


  public static AliyunOSSErrorResponse parse(InputStream inputStream) {

    try {

      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

      // 禁止 DOCTYPE 与外部实体
      try {
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      } catch (ParserConfigurationException ignored) {
        // 解析器不支持该特性时保持默认配置
      }
      dbf.setExpandEntityReferences(false);

      DocumentBuilder db = dbf.newDocumentBuilder();

      Document doc = db.parse(inputStream);

      // Merges adjacent text nodes, so the first child that getTagValue reads holds the element's
      // whole text rather than a fragment.
      doc.getDocumentElement().normalize();


      AliyunOSSErrorResponse aliyunOSSErrorResponse = new AliyunOSSErrorResponse();

      NodeList nodeList = doc.getElementsByTagName("Error");

      // Without any Error element item(0) is null, so the getNodeType call throws and parse
      // returns null instead of an empty response.
      Node node = nodeList.item(0);

      if (node.getNodeType() == Node.ELEMENT_NODE) {

        Element element = (Element) node;

        aliyunOSSErrorResponse.setCode(getTagValue("Code", element));

        aliyunOSSErrorResponse.setMessage(getTagValue("Message", element));

        aliyunOSSErrorResponse.setRequestId(getTagValue("RequestId", element));

        aliyunOSSErrorResponse.setHostId(getTagValue("HostId", element));

      }

      return aliyunOSSErrorResponse;


    } catch (Exception e) {

      e.printStackTrace();

    }

    return null;

  }


  public static class AliyunOSSErrorResponse {


    private String code, message, requestId, hostId;


    public String getCode() {

      return code;

    }


    public String getHostId() {

      return hostId;

    }


    public String getMessage() {

      return message;

    }


    public String getRequestId() {

      return requestId;

    }


    public void setCode(String code) {

      this.code = code;

    }


    public void setHostId(String hostId) {

      this.hostId = hostId;

    }


    public void setMessage(String message) {

      this.message = message;

    }


    public void setRequestId(String requestId) {

      this.requestId = requestId;

    }


  }


}
