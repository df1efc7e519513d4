/*
 * Parses an XML result stream into a PostResponse with the Bucket, Location, Key and ETag texts
 * found under the first PostResponse element. The DOM parser refuses DOCTYPE declarations where
 * supported and does not expand entities. Any exception is printed and yields null.
 */
package com.galnodor.common.web.jsbridge;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * POST请求结果解析
 */
public class OSSPostResponseParser {


  /**
   * getTextContent joins all text beneath the first match. A missing tag yields null rather than
   * throwing, so absent fields simply stay null in the result.
   */
  private static String getTextContent(Element element, String tag) {

    NodeList nl = element.getElementsByTagName(tag);

    if (nl.getLength() > 0) {
      return nl.item(0).getTextContent();
    }
    return null;
  }


  public static PostResponse parse(InputStream inputStream) {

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

      doc.getDocumentElement().normalize();


      // With no PostResponse element, item(0) is null, so the first getTextContent call throws on
      // it and parse returns null.
      Element postResponse = (Element) doc
          .getElementsByTagName("PostResponse").item(0);

      String bucket = getTextContent(postResponse, "Bucket");

      String location = getTextContent(postResponse, "Location");

      String key = getTextContent(postResponse, "Key");

      String eTag = getTextContent(postResponse, "ETag");


      return new PostResponse(bucket, location, key, eTag);


    } catch (Exception e) {

      e.printStackTrace();

    }


    return null;

  }


  /**
   * Set once through the constructor and has no setters. Any field may be null when its tag was
   * absent.
   */
  public static class PostResponse {


    private String bucket, location, key, eTag;


    public PostResponse(String bucket, String location, String key, String eTag) {

      this.bucket = bucket;

      this.location = location;

      this.key = key;

      this.eTag = eTag;

    }


    public String getBucket() {

      return bucket;

    }


    public String getETag() {

      return eTag;

    }


    public String getKey() {

      return key;

    }


    public String getLocation() {

      return location;

    }


  }


}
