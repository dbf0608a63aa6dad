-- stand-in home: the install script of Oracle Application Express; it creates the option's schema account in the database stand-in
create user APEX_PUBLIC_USER identified by apex default tablespace SYSAUX account lock;
