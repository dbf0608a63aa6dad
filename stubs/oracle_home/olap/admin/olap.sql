-- stand-in home: the install script of Oracle OLAP; it creates the option's schema account in the database stand-in
create user OLAPSYS identified by olapsys default tablespace &1 account lock;
