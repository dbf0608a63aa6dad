/*
 * Korean message texts for database and PDB creation and deletion failures, prerequisite-check
 * results, template load errors and progress labels for cluster checks such as node VIPs,
 * listeners and server pools. getBundle selects it for Locale.KOREA or Locale.KOREAN, since both
 * produce the candidate suffix _ko.
 */
package oracle.sysman.assistants.dbca.dbcx.resource;

import java.util.ListResourceBundle;

public class DbcxValidationResourceBundle_ko extends ListResourceBundle
{
  /**
   * Returns the static contents array; getString and getObject read a table built from it, so row
   * order has no effect on which text a key gets.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * A key absent here falls back to the parent bundle on the locale chain, and a key found nowhere
   * makes getString throw MissingResourceException.
   */
  static final Object[][] contents = {
    {"CREATE_DATABASE_ERROR",    "데이터베이스 생성을 실패했습니다."}, 
    {"CREATE_PDB_ERROR",    "PDB 생성을 실패했습니다."}, 
    {"CREATE_DATABASE_PREREQS_ERROR",    "데이터베이스 생성에 대한 필요 조건 검사를 실패했습니다."}, 
    {"CREATE_PDB_PREREQS_ERROR",    "PDB 생성에 대한 필요 조건 검사를 실패했습니다."}, 
    {"DELETE_DATABASE_ERROR",    "데이터베이스 삭제를 실패했습니다."}, 
    {"DELETE_DATABASE_PREREQS_ERROR",    "데이터베이스 삭제에 대한 필요 조건 검사를 실패했습니다."}, 
    {"DELETE_PDB_ERROR",    "PDB 삭제를 실패했습니다."}, 
    {"DELETE_PDB_PREREQS_ERROR",    "PDB 삭제에 대한 필요 조건 검사를 실패했습니다."}, 
    {"CREATE_DATABASE_PREREQS_SUCCESS",    "데이터베이스 생성에 대한 필요 조건 검사를 성공했습니다."}, 
    {"CREATE_TEMPLATE_ERROR",    "데이터베이스 템플리트 생성을 실패했습니다."}, 
    {"PREREQS_SUCCESS",    "필요 조건 검사를 성공했습니다."}, 
    {"TEMPLATE_VALIDATION_SHORT",    "데이터베이스 템플리트 검사"}, 
    {"TEMPLATE_LOADED_SUCCESS",    "데이터베이스 템플리트가 존재하며 성공적으로 로드되었습니다."}, 
    {"TEMPLATE_LOADED_ERROR",    "데이터베이스 템플리트 {0}을(를) 로드하는 중 오류가 발생했습니다."}, 
    {"TEMPALTE_XML_SYNTACTICALLY_INCORRECT",    "템플리트 파일 \"{0}\"이(가) 부적합합니다. 템플리트 데이터가 예상 형식이 아닙니다."}, 
    {"CHECK_NODE_ACCESSIBILITY",    "노드 접근성을 확인하는 중"}, 
    {"VALIDATE_VIPS",    "노드 VIP를 검증하는 중"}, 
    {"VALIDATE_DAEMONS",    "CRS 무결성을 확인하는 중"}, 
    {"CHECK_STORAGE_TYPE",    "데이터베이스 파일 위치의 저장 영역 유형을 확인하는 중"}, 
    {"CHECK_RAC_LISTENERS",    "기본 및 스캔 리스너를 확인하는 중"}, 
    {"VALIDATE_SERVER_POOLS",    "서버 풀을 검증하는 중"}, 
    {"VALIDATE_FILE_LOCATIONS",    "파일 위치를 검증하는 중"}, 
    {"VALIDATE_STORAGE_SPACE",    "필요한 저장 공간을 검증하는 중"}, 
    {"VALIDATE_CRS_VERSION",    "Grid Infrastructure 버전을 검증하는 중"}, 
    {"VALIDATE_CLONE_TEMPLATE",    "템플리트의 데이터 파일을 검증하는 중"}, 
    {"VALIDATE_DBIDENTIFICATION",    "데이터베이스 식별 속성을 검증하는 중"}};
}
