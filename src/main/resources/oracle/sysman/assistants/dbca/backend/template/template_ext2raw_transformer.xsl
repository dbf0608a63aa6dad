<?xml version="1.0" encoding="UTF-8"?>
<!-- Reads a database template into bean store form: the folder of the datafile backup that
     StorageAttributes/DataFiles/Location names becomes the datafileJarLocation of TemplateSettings. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/">
    <bean name="TemplateSettings">
      <xsl:for-each select="DatabaseTemplate/StorageAttributes/DataFiles/Location">
        <property name="oracle_sysman_assistants_dbca_template_datafileJarLocation">
          <xsl:attribute name="value">
            <xsl:call-template name="folder">
              <xsl:with-param name="path" select="normalize-space(.)"/>
            </xsl:call-template>
          </xsl:attribute>
        </property>
      </xsl:for-each>
    </bean>
  </xsl:template>
  <!-- the path up to its last '/' -->
  <xsl:template name="folder">
    <xsl:param name="path"/>
    <xsl:if test="contains($path, '/')">
      <xsl:value-of select="substring-before($path, '/')"/>
      <xsl:if test="contains(substring-after($path, '/'), '/')">/</xsl:if>
      <xsl:call-template name="folder">
        <xsl:with-param name="path" select="substring-after($path, '/')"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
